/*
 * Binds a list of OrderStageBean stages to my_order_stage_item rows and reuses views through
 * OrderStageViewHolder tags. Each row shows the recharge time, company, formatted account, card
 * status with its color, the stage number out of the total, the sum and a recharge status. No
 * click listener is set on these rows.
 */
package com.lorrevan.discountgas.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnoto.android.common.utils.ResourceUtils;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.personal.bean.OrderStageBean;
import com.lorrevan.discountgas.util.CardUtils;

import java.util.List;

public final class OrderStageAdapter extends BaseAdapter {
	private Context context;
	private List<OrderStageBean> stages;
	/**
	 * Holds the holder of the row bound last. It is reassigned on every getView call.
	 */
	private OrderStageViewHolder holder;

	public OrderStageAdapter(Context context, List<OrderStageBean> stages) {
		this.context = context;
		this.stages = stages;
	}

	@Override
	public int getCount() {
		return stages.size();
	}

	@Override
	public Object getItem(int position) {
		return stages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.my_order_stage_item, null);
			holder = new OrderStageViewHolder(this);
			holder.rechargeTimeText = (TextView) convertView
					.findViewById(R.id.tv_recharge_time);
			holder.cardTypeText = (TextView) convertView
					.findViewById(R.id.tv_card_type);
			holder.cardNumText = (TextView) convertView
					.findViewById(R.id.tv_card_num);
			holder.cardStatusText = (TextView) convertView
					.findViewById(R.id.tv_card_status);
			holder.curStageNumText = (TextView) convertView
					.findViewById(R.id.tv_cur_stage_num);
			holder.stageNumText = (TextView) convertView
					.findViewById(R.id.tv_stage_num);
			holder.rechargeMoneyText = (TextView) convertView
					.findViewById(R.id.tv_recharge_money);
			holder.rechargeStatusText = (TextView) convertView
					.findViewById(R.id.tv_recharge_status);
			convertView.setTag(holder);
		} else {
			holder = (OrderStageViewHolder) convertView.getTag();
		}

		holder.rechargeTimeText.setText(stages.get(position).getRechargeTime());
		holder.cardTypeText.setText(stages.get(position).getCompany());
		holder.cardNumText.setText(CardUtils.formatCardNumber(stages.get(position).getRechargeGasAccount()));
		// The color and the text both come from resources named card_status_ followed by the card
		// status. So status 3 needs card_status_3 both as a color and as a string.
		holder.cardStatusText.setTextColor(context.getResources().getColor(
				ResourceUtils.getColorId(context, "card_status_"
						+ stages.get(position).getGasCardStatus())));
		holder.cardStatusText.setText(ResourceUtils.getString(context,
				"card_status_"
						+ stages.get(position).getGasCardStatus()));
		// Stage numbers start at one: position 0 of a list of 4 stages shows 1, and the line below
		// shows 4.
		holder.curStageNumText.setText("" + (position + 1));
		holder.stageNumText.setText("" + stages.size());
		holder.rechargeMoneyText.setText("\uFFE5" + stages.get(position).getSum());
		// The text comes from the string named recharge_status_ followed by the stage status, for
		// example recharge_status_1.
		holder.rechargeStatusText.setText(ResourceUtils.getString(context, "recharge_status_"
				+ stages.get(position).getStatus()));

		return convertView;
	}

}

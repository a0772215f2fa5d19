/*
 * Binds a list of OrderBean orders to my_order_item rows for a Context and reuses views through
 * OrderViewHolder tags. Each row shows the order type, id, company icon, pay type and status texts
 * found by name, product name, formatted card number, sum and creation time. Each bind attaches an
 * OrderClickListener.
 */
package com.lorrevan.discountgas.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnoto.android.common.utils.ResourceUtils;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.personal.bean.OrderBean;
import com.lorrevan.discountgas.util.CardUtils;

import java.util.List;

public final class OrderAdapter extends BaseAdapter {
	Context context;
	List<OrderBean> orders;
	/**
	 * Holds the holder of the row bound last. It is reassigned on every getView call.
	 */
	private OrderViewHolder holder;

	public OrderAdapter(Context context, List<OrderBean> orders) {
		this.context = context;
		this.orders = orders;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.my_order_item, null);
			holder = new OrderViewHolder(this);
			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_item);
			holder.typeText = (TextView) convertView.findViewById(R.id.tv_order_type);
			holder.orderIdText = (TextView) convertView.findViewById(R.id.tv_order_id);
			holder.typeIcon = (ImageView) convertView.findViewById(R.id.img_card_type);
			holder.payTypeText = (TextView) convertView.findViewById(R.id.tv_pay_type);
			holder.statusText = (TextView) convertView.findViewById(R.id.tv_order_status);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_order_name);
			holder.cardNumText = (TextView) convertView.findViewById(R.id.tv_card_num);
			holder.moneyText = (TextView) convertView.findViewById(R.id.tv_money);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}

		// A null or empty sub-product id shows order_type_1; any other value shows order_type_2.
		if (TextUtils.isEmpty(orders.get(position).getSubProductId())) {
			holder.typeText.setText(R.string.order_type_1);
		} else {
			holder.typeText.setText(R.string.order_type_2);
		}
		// Joining the id to an empty string makes it text, so setText shows the value itself
		// instead of reading a number as a resource id.
		holder.orderIdText.setText("" + orders.get(position).getOrderId());
		// A company that matches neither zsh nor zsy keeps the icon the recycled row had before.
		if (orders.get(position).getCompany()
				.equals(context.getString(R.string.zsh))) {
			holder.typeIcon.setImageResource(R.drawable.icon_zsh);
		} else if (orders.get(position).getCompany().equals(context.getString(R.string.zsy))) {
			holder.typeIcon.setImageResource(R.drawable.icon_zsy);
		}
		// These texts are found by names such as pay_type_1 and order_status_1, so each value
		// needs its own string resource.
		holder.payTypeText.setText(ResourceUtils.getString(context, "pay_type_"
				+ orders.get(position).getPayType()));
		holder.statusText.setText(ResourceUtils.getString(context, "order_status_"
				+ orders.get(position).getStatus()));
		holder.nameText.setText(orders.get(position).getProductName());
		holder.cardNumText.setText(CardUtils.formatCardNumber(orders.get(position).getGasAccount()));
		holder.moneyText.setText("\uFFE5" + orders.get(position).getSum());
		holder.timeText.setText(orders.get(position).getCreateTime());

		// A new listener on each bind ties the click to the order now at this position.
		holder.itemLayout.setOnClickListener(new OrderClickListener(this, position));
		return convertView;
	}

}

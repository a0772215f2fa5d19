/*
 * Binds a MyCardActivity's CardBean list to my_card_item rows and reuses row views through
 * CardViewHolder tags. Each row shows a company icon and label, a status text and color found by
 * resource name, and the end of the gas account. Clicks go to CardClickListener, which reads the
 * mode string.
 */
package com.lorrevan.discountgas.personal.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnoto.android.common.utils.ResourceUtils;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.personal.MyCardActivity;
import com.lorrevan.discountgas.personal.bean.CardBean;

import java.util.List;

public final class CardAdapter extends BaseAdapter {
	MyCardActivity activity;
	List<CardBean> cards;
	String mode;
	/**
	 * Holds the holder of the row bound most recently. getView reassigns it on every call, so it
	 * carries nothing from one row to the next.
	 */
	private CardViewHolder holder;

	public CardAdapter(MyCardActivity activity, List<CardBean> cards,
			String mode) {
		this.activity = activity;
		this.cards = cards;
		this.mode = mode;
	}

	@Override
	public int getCount() {
		return cards.size();
	}

	@Override
	public Object getItem(int position) {
		return cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.my_card_item, null);
			holder = new CardViewHolder(this);
			holder.itemLayout = (RelativeLayout) convertView
					.findViewById(R.id.rl_item);
			holder.typeIcon = (ImageView) convertView
					.findViewById(R.id.img_card_type);
			holder.typeText = (TextView) convertView
					.findViewById(R.id.tv_card_type);
			holder.statusText = (TextView) convertView
					.findViewById(R.id.tv_card_status);
			holder.numText = (TextView) convertView.findViewById(R.id.tv_card_num);
			convertView.setTag(holder);
		} else {
			holder = (CardViewHolder) convertView.getTag();
		}

		// A company that matches neither the zsh string nor the zsy string keeps the icon and
		// label a recycled row showed before.
		if (cards.get(position).getCompany().equals(
				activity.getString(R.string.zsh))) {
			holder.typeText.setText(R.string.zsh);
			holder.typeIcon.setImageResource(R.drawable.icon_zsh);
		} else if (cards.get(position).getCompany().equals(
				activity.getString(R.string.zsy))) {
			holder.typeText.setText(R.string.zsy);
			holder.typeIcon.setImageResource(R.drawable.icon_zsy);
		}
		// The color and the text are both looked up by name: status 2 needs resources named
		// card_status_2.
		holder.statusText.setTextColor(activity.getResources().getColor(
				ResourceUtils.getColorId(activity, "card_status_"
						+ cards.get(position).getStatus())));
		holder.statusText.setText(ResourceUtils.getString(activity, "card_status_"
				+ cards.get(position).getStatus()));
		// Only the last four characters are kept: an account of 6222001234 shows as the
		// hide_card_num label followed by 1234. Shorter accounts are shown whole, and an empty one
		// leaves numText unchanged.
		String shortNum = cards.get(position).getGasAccount();
		if(!TextUtils.isEmpty(shortNum)) {
			if (shortNum.length() > 4) {
				shortNum = shortNum.substring(shortNum.length() - 4,
						shortNum.length());
				holder.numText.setText(activity.getString(R.string.hide_card_num)
						+ " " + shortNum);
			} else {
				holder.numText.setText(activity.getString(R.string.hide_card_num)
						+ " " + shortNum);
			}
		}

		holder.itemLayout.setOnClickListener(new CardClickListener(this, position));

		return convertView;
	}

}

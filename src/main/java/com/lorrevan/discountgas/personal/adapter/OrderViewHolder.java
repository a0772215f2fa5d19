/*
 * Caches the ten views of one order row. They are set once when the row is inflated and reused
 * through its tag by OrderAdapter.
 */
package com.lorrevan.discountgas.personal.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class OrderViewHolder {
	final OrderAdapter adapter;
	LinearLayout itemLayout;
	TextView typeText;
	TextView orderIdText;
	ImageView typeIcon;
	TextView payTypeText;
	TextView statusText;
	TextView nameText;
	TextView cardNumText;
	TextView moneyText;
	TextView timeText;
	
	OrderViewHolder(OrderAdapter adapter) {
		this.adapter = adapter;
	}
}

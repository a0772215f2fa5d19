/*
 * Caches the views of one violation row (container, plate, status, time, address, point and
 * money), which IllegalInfoAdapter finds once and keeps in the row's tag.
 */
package com.lorrevan.discountgas.home.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 违章记录ViewHolder
 */
final class IllegalInfoViewHolder {

	final IllegalInfoAdapter adapter;
	LinearLayout layout;
	TextView carNum;
	TextView handled;
	TextView time;
	TextView address;
	TextView point;
	TextView money;

	IllegalInfoViewHolder(IllegalInfoAdapter adapter) {
		this.adapter = adapter;
	}

}

/*
 * Caches the six views of one message row, so MsgAdapter can rebind recycled rows without calling
 * findViewById.
 */
package com.lorrevan.discountgas.personal.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class MsgViewHolder {
	final MsgAdapter adapter;
	LinearLayout itemLayout;
	ImageView typeIcon;
	TextView titleText;
	TextView statusText;
	TextView contentText;
	TextView timeText;
	
	MsgViewHolder(MsgAdapter adapter) {
		this.adapter = adapter;
	}
}

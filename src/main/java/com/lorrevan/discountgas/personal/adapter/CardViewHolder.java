/*
 * Caches the five views of one card row, so CardAdapter.getView can rebind a recycled row without
 * looking them up in the layout again.
 */
package com.lorrevan.discountgas.personal.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class CardViewHolder {
	final CardAdapter adapter;
	RelativeLayout itemLayout;
	ImageView typeIcon;
	TextView typeText;
	TextView numText;
	TextView statusText;
	
	CardViewHolder(CardAdapter adapter) {
		this.adapter = adapter;
	}
}

/*
 * Caches a function-menu row's container, icon and name views, which FunctionAdapter finds once
 * when it inflates the row and keeps in the row's tag.
 */
package com.lorrevan.discountgas.home.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 功能菜单ViewHolder
 */
final class FunctionViewHolder {

	final FunctionAdapter adapter;
	LinearLayout layout;
	ImageView icon;
	TextView name;

	FunctionViewHolder(FunctionAdapter adapter) {
		this.adapter = adapter;
	}

}

/*
 * Caches a meal row's container, name, sale and money views, which MealAdapter finds once when the
 * row is inflated.
 */
package com.lorrevan.discountgas.home.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 加油套餐ViewHolder
 */
final class MealViewHolder {

	final MealAdapter adapter;
	RelativeLayout layout;
	TextView name;
	TextView sale;
	TextView money;

	MealViewHolder(MealAdapter adapter) {
		this.adapter = adapter;
	}

}

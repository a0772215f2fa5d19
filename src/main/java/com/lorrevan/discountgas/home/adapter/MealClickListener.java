/*
 * Starts SubGasMealActivity for the tapped meal, using the adapter's shared Intent.
 */
package com.lorrevan.discountgas.home.adapter;

import android.view.View;

import com.lorrevan.discountgas.home.SubGasMealActivity;

/**
 * 加油套餐点击监听类
 */
final class MealClickListener implements View.OnClickListener {

	final MealAdapter adapter;
	final int position;

	MealClickListener(MealAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// setClass and putExtra change that shared Intent, so each tap overwrites the MEAL_INFO
		// left by an earlier one.
		adapter.intent.setClass(adapter.context, SubGasMealActivity.class);
		adapter.intent.putExtra("MEAL_INFO", adapter.meals.get(position));
		adapter.context.startActivity(adapter.intent);
	}

}

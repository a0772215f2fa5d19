/*
 * Applies the meal chosen in a picker. Because position indexes activity.meals, the picker must
 * list its items in the same order; the price label and amount are then refreshed.
 */
package com.lorrevan.discountgas.home;

import com.melnoto.android.common.dialog.OnItemChosenListener;

/**
 * 选择充值套餐回调
 */
final class MealSelectListener implements OnItemChosenListener {

	final GasRechargeActivity activity;
	
	MealSelectListener(GasRechargeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemChosen(int position, String value) {
		activity.selectedMeal = activity.meals.get(position);
		activity.rechargeMoneyButton.setText("\uffe5" + activity.selectedMeal.getPrice());
		activity.refreshAmount();
	}

}

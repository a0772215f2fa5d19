/*
 * Reacts to a refuel amount chosen in SubGasMealActivity by updating the quantity, the shown total
 * and the final price.
 */
package com.lorrevan.discountgas.home;

import com.melnoto.android.common.dialog.OnItemChosenListener;

/**
 * 加油套餐面额监听
 */
final class MealAmountListener implements OnItemChosenListener {

	final SubGasMealActivity activity;

	MealAmountListener(SubGasMealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemChosen(int position, String item) {
		// Set first, because the label and recalculatePrice both read quantity.
		activity.quantity = activity.priceMultipliers[position];
		activity.rechargeMoneyButton.setText("\uffe5" + activity.quantity * activity.mealBean.getPrice());
		activity.recalculatePrice();
	}

}

/*
 * Applies the sub-meal the user picks in SubGasMealActivity. It becomes the selection, the month
 * and discount labels change, and quantity resets to that entry's default amount before the total
 * and price are recomputed.
 */
package com.lorrevan.discountgas.home;

import com.melnoto.android.common.dialog.OnItemChosenListener;
import com.lorrevan.discountgas.R;

import java.math.BigDecimal;

/**
 * 加油套餐选取监听类
 */
final class SubMealMonthSelectListener implements OnItemChosenListener {

	final SubGasMealActivity activity;

	SubMealMonthSelectListener(SubGasMealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemChosen(int position, String item) {
		// position indexes subMealList as filled by SubGasMealCallback.
		activity.subMealBean = activity.subMealList.get(position);
		activity.monthButton.setText(activity.subMealBean.getMonth() + activity.getString(R.string.month));
		activity.saleButton.setText(new BigDecimal(activity.subMealBean.getDiscount() * 10.0).setScale(2, BigDecimal.ROUND_HALF_UP) + activity.getString(R.string.sale));
		activity.quantity = activity.subMealList.get(position).getDefaultAmount();
		activity.rechargeMoneyButton.setText("\uffe5" + activity.quantity * activity.mealBean.getPrice());
		activity.recalculatePrice();
	}

}

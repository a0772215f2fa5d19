/*
 * Shows the chosen payment type's text on the pay-type button and sets the button's icons by
 * position.
 */
package com.lorrevan.discountgas.home;

import com.melnoto.android.common.dialog.OnItemChosenListener;
import com.lorrevan.discountgas.R;

/**
 * 选择支付类型回调
 */
final class PayTypeSelectListener implements OnItemChosenListener {

	final GasRechargeActivity activity;
	
	PayTypeSelectListener(GasRechargeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemChosen(int position, String value) {
		activity.payTypeButton.setText(value);
		// Position 0 puts the icon_alipay drawable on the left and position 2 puts icon_wxpay
		// there; every other position, such as 1, has no left icon. The right arrow stays in all
		// cases.
		if (position == 0) {
			activity.payTypeButton.setCompoundDrawablesWithIntrinsicBounds(
					activity.getResources().getDrawable(R.drawable.icon_alipay), null,
					activity.getResources().getDrawable(R.drawable.icon_arrow_right), null);
		} else if (2 == position) {
			activity.payTypeButton.setCompoundDrawablesWithIntrinsicBounds(
					activity.getResources().getDrawable(R.drawable.icon_wxpay), null,
					activity.getResources().getDrawable(R.drawable.icon_arrow_right), null);
		} else {
			activity.payTypeButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
					activity.getResources().getDrawable(R.drawable.icon_arrow_right), null);
		}
	}

}

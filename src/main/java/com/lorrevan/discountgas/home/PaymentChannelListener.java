/*
 * Shows the chosen payment channel on SubGasMealActivity's pay-type button, with a left icon that
 * depends on the list position.
 */
package com.lorrevan.discountgas.home;

import com.melnoto.android.common.dialog.OnItemChosenListener;
import com.lorrevan.discountgas.R;

/**
 * 支付通道选取监听类
 */
final class PaymentChannelListener implements OnItemChosenListener {

	final SubGasMealActivity activity;

	PaymentChannelListener(SubGasMealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemChosen(int position, String item) {
		activity.payTypeButton.setText(item);
		// Position 0 gets icon_alipay and position 2 gets icon_wxpay, while any other position
		// clears the left icon. Each branch sets the right arrow again because
		// setCompoundDrawablesWithIntrinsicBounds replaces all four drawables.
		if (0 == position) {
			activity.payTypeButton.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.icon_alipay), null, activity.getResources().getDrawable(R.drawable.icon_arrow_right), null);
		} else if (2 == position) {
			activity.payTypeButton.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.icon_wxpay), null, activity.getResources().getDrawable(R.drawable.icon_arrow_right), null);
		} else {
			activity.payTypeButton.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.icon_arrow_right), null);
		}
	}

}

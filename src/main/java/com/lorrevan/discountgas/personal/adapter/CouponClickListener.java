/*
 * Handles a click on one coupon row. Only in MODEL_CHOOSE mode does it put the coupon under
 * COUPON_INFO, set it as an OK result and finish the activity; in any other mode a click does
 * nothing.
 */
package com.lorrevan.discountgas.personal.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class CouponClickListener implements View.OnClickListener {
	final int position;
	final CouponAdapter adapter;

	CouponClickListener(CouponAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		if (adapter.mode.equals("MODEL_CHOOSE")) {
			Intent intent = new Intent();
			intent.putExtra("COUPON_INFO", adapter.coupons.get(position));
			adapter.activity.setResult(Activity.RESULT_OK, intent);
			adapter.activity.finish();
		}
	}
}

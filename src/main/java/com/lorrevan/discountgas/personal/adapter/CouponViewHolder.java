/*
 * Caches the five views of one coupon row, so CouponAdapter can rebind recycled rows without
 * looking them up again.
 */
package com.lorrevan.discountgas.personal.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

final class CouponViewHolder {
	final CouponAdapter adapter;
	LinearLayout itemLayout;
	TextView moneyText;
	TextView timeText;
	TextView nameText;
	TextView statusText;
	
	CouponViewHolder(CouponAdapter adapter) {
		this.adapter = adapter;
	}
}

package com.lorrevan.discountgas.personal;

import android.widget.ListView;

import com.melnoto.android.ui.pull2refresh.PullToRefreshBase;
import com.melnoto.android.ui.pull2refresh.f;

/**
 * Pull-to-refresh listener for the coupon list. Each pull reloads the coupons through
 * MyCouponActivity.
 */
final class MyCouponRefreshListener implements f<ListView>
{
	final MyCouponActivity activity;
	
	MyCouponRefreshListener(MyCouponActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void a(PullToRefreshBase<ListView> refreshView)
	{
		activity.loadCoupons(true);
	}
}

/*
 * Pull-to-refresh listener for MyCouponActivity's coupon list; each pull reloads through
 * loadCoupons(true) and ignores the refreshView argument.
 */
package com.lorrevan.discountgas.personal;

import android.widget.ListView;

import com.melnoto.android.ui.pull2refresh.PullToRefreshBase;

final class MyCouponRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>
{
	final MyCouponActivity activity;
	
	MyCouponRefreshListener(MyCouponActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView)
	{
		activity.loadCoupons(true);
	}
}

/*
 * Posted after a failed coupon load; ends the pull-to-refresh on the activity's couponList.
 */
package com.lorrevan.discountgas.personal;

final class MyCouponStopRefreshOnError implements Runnable
{
	final MyCouponCallback callback;
	
	MyCouponStopRefreshOnError(MyCouponCallback cb)
	{
		callback = cb;
	}
	
	@Override
	public void run()
	{
		callback.activity.couponList.onRefreshComplete();
	}
}

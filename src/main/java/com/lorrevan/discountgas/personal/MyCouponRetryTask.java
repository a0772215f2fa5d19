package com.lorrevan.discountgas.personal;

/**
 * Posted 800 ms after a failed coupon request when delayRefresh is set.
 */
final class MyCouponRetryTask implements Runnable
{
	final MyCouponCallback callback;
	
	MyCouponRetryTask(MyCouponCallback cb)
	{
		callback = cb;
	}
	
	@Override
	public void run()
	{
		callback.activity.couponList.onRefreshComplete();
	}
}

package com.lorrevan.discountgas.personal;

/**
 * Posted as a Runnable so onRefreshComplete() on the coupon list runs later, not inside the caller.
 */
final class StopRefreshRunnable implements Runnable {
	final MyCouponCallback host;

	StopRefreshRunnable(MyCouponCallback host) {
		this.host = host;
	}

	@Override
	public final void run() {
		// Reads the list through host.activity at run time, not at construction.
		host.activity.couponList.onRefreshComplete();
	}
}

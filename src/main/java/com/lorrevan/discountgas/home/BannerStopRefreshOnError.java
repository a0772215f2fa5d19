/*
 * Ends the home pull-to-refresh after a failed banner load; BannerLoadCallback posts it with an
 * 800 ms delay.
 */
package com.lorrevan.discountgas.home;

final class BannerStopRefreshOnError implements Runnable {

	final BannerLoadCallback callback;
	
	BannerStopRefreshOnError(BannerLoadCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public final void run() {
		callback.fragment.refreshScrollView.onRefreshComplete();
	}
	
}

/*
 * Ends the home pull-to-refresh after a banner response arrives; BannerLoadCallback posts it with
 * an 800 ms delay.
 */
package com.lorrevan.discountgas.home;

final class BannerStopRefreshOnSuccess implements Runnable {

	final BannerLoadCallback callback;
	
	BannerStopRefreshOnSuccess(BannerLoadCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public final void run() {
		callback.fragment.refreshScrollView.onRefreshComplete();
	}
	
}

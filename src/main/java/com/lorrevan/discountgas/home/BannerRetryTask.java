package com.lorrevan.discountgas.home;

/**
 * Used after a successful load to end the pull-to-refresh state.
 */
final class BannerRetryTask implements Runnable {

	final BannerLoadCallback callback;
	
	BannerRetryTask(BannerLoadCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public final void run() {
		callback.fragment.refreshScrollView.onRefreshComplete();
	}
	
}

package com.lorrevan.discountgas.home;

/**
 * Used after a failed load to end the pull-to-refresh state.
 */
final class BannerFailureRefreshEndTask implements Runnable {

	final BannerLoadCallback callback;
	
	BannerFailureRefreshEndTask(BannerLoadCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public final void run() {
		callback.fragment.refreshScrollView.onRefreshComplete();
	}
	
}

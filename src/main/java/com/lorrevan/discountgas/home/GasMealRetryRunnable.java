package com.lorrevan.discountgas.home;

/**
 * Posted by GasMealRequestCallback after a failed request; calls o() on the activity's list view.
 */
final class GasMealRetryRunnable implements Runnable {

	final GasMealRequestCallback callback;

	GasMealRetryRunnable(GasMealRequestCallback requestCallback) {
		callback = requestCallback;
	}

	@Override
	public final void run() {
		callback.activity.listView.onRefreshComplete();
	}
}

package com.lorrevan.discountgas.home;

/**
 * Posted by GasMealRequestCallback after a failed request; calls onRefreshComplete() on the
 * activity's list view.
 */
final class GasMealStopRefreshOnError implements Runnable {

	final GasMealRequestCallback callback;

	GasMealStopRefreshOnError(GasMealRequestCallback requestCallback) {
		callback = requestCallback;
	}

	@Override
	public final void run() {
		callback.activity.listView.onRefreshComplete();
	}
}

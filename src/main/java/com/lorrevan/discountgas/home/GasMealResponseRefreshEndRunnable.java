package com.lorrevan.discountgas.home;

/**
 * Posted by GasMealRequestCallback after a received response; makes the same call as
 * GasMealFailureRefreshEndRunnable.
 */
final class GasMealResponseRefreshEndRunnable implements Runnable {

	final GasMealRequestCallback callback;

	GasMealResponseRefreshEndRunnable(GasMealRequestCallback requestCallback) {
		callback = requestCallback;
	}

	@Override
	public final void run() {
		callback.activity.listView.onRefreshComplete();
	}
}

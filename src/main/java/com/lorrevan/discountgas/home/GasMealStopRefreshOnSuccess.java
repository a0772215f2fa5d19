package com.lorrevan.discountgas.home;

/**
 * Posted by GasMealRequestCallback after a received response; makes the same call as
 * GasMealStopRefreshOnError.
 */
final class GasMealStopRefreshOnSuccess implements Runnable {

	final GasMealRequestCallback callback;

	GasMealStopRefreshOnSuccess(GasMealRequestCallback requestCallback) {
		callback = requestCallback;
	}

	@Override
	public final void run() {
		callback.activity.listView.onRefreshComplete();
	}
}

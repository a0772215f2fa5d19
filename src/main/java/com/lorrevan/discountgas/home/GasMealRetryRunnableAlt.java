package com.lorrevan.discountgas.home;

/**
 * Posted by GasMealRequestCallback after a received response; makes the same call as
 * GasMealRetryRunnable.
 */
final class GasMealRetryRunnableAlt implements Runnable {

	final GasMealRequestCallback callback;

	GasMealRetryRunnableAlt(GasMealRequestCallback requestCallback) {
		callback = requestCallback;
	}

	@Override
	public final void run() {
		callback.activity.listView.onRefreshComplete();
	}
}

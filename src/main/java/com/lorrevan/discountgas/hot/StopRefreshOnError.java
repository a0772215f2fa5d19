/*
 * Posted by ProductListCallback after a failed request; ends the fragment list's pull-to-refresh
 * state.
 */
package com.lorrevan.discountgas.hot;

final class StopRefreshOnError implements Runnable {

	final ProductListCallback callback;

	StopRefreshOnError(ProductListCallback callback) {
		this.callback = callback;
	}


	public void run() {
		callback.fragment.listView.onRefreshComplete();
	}
}

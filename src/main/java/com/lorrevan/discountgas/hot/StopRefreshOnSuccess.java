/*
 * Posted by ProductListCallback after any onSuccess; ends the fragment list's pull-to-refresh
 * state.
 */
package com.lorrevan.discountgas.hot;

final class StopRefreshOnSuccess implements Runnable {

	final ProductListCallback callback;

	StopRefreshOnSuccess(ProductListCallback callback) {
		this.callback = callback;
	}
	public void run() {
		callback.fragment.listView.onRefreshComplete();
	}

}

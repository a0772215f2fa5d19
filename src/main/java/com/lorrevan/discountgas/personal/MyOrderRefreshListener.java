package com.lorrevan.discountgas.personal;

import android.widget.ListView;

import com.melnoto.android.ui.pull2refresh.PullToRefreshBase;

/**
 * Pull-to-refresh listener for orders. It passes the activity and true to
 * MyOrderActivity.access$3300.
 */
final class MyOrderRefreshListener implements com.melnoto.android.ui.pull2refresh.f<ListView> {
	final MyOrderActivity activity;

	MyOrderRefreshListener(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(PullToRefreshBase<ListView> refreshView) {
		MyOrderActivity.access$3300(activity, true);
	}
}

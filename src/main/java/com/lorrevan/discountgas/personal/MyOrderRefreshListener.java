package com.lorrevan.discountgas.personal;

import android.widget.ListView;

import com.melnoto.android.ui.pull2refresh.PullToRefreshBase;

/**
 * Pull-to-refresh listener for orders. It calls MyOrderActivity.loadOrders(true).
 */
final class MyOrderRefreshListener implements com.melnoto.android.ui.pull2refresh.f<ListView> {
	final MyOrderActivity activity;

	MyOrderRefreshListener(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(PullToRefreshBase<ListView> refreshView) {
		activity.loadOrders(true);
	}
}

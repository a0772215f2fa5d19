/*
 * Keeps the MyOrderActivity given at construction. Each pull on its ListView asks that activity to
 * reload orders with the flag set to true. The refreshView argument is not used.
 */
package com.lorrevan.discountgas.personal;

import android.widget.ListView;

import com.melnoto.android.ui.pull2refresh.PullToRefreshBase;

/**
 * Pull-to-refresh listener for orders. It calls MyOrderActivity.loadOrders(true).
 */
final class MyOrderRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final MyOrderActivity activity;

	MyOrderRefreshListener(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadOrders(true);
	}
}

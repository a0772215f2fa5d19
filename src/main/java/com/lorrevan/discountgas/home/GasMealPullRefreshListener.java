/*
 * Forwards each pull-to-refresh gesture on the meal ListView to the held GasMealActivity by
 * calling loadProducts(true), and keeps no state of its own.
 */
package com.lorrevan.discountgas.home;

import android.widget.ListView;

import com.melnoto.android.ui.pull2refresh.PullToRefreshBase;

final class GasMealPullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final GasMealActivity activity;

	GasMealPullRefreshListener(GasMealActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadProducts(true);
	}

}

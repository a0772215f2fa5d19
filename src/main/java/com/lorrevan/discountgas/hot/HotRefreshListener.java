/*
 * Connects the list's pull-to-refresh gesture to HotFragment. Each pull calls
 * loadHotProducts(true), so the callback later ends the refresh animation.
 */
package com.lorrevan.discountgas.hot;

import android.widget.ListView;

import com.melnoto.android.ui.pull2refresh.PullToRefreshBase;

final class HotRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final HotFragment fragment;

    HotRefreshListener(HotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pull) {
        fragment.loadHotProducts(true);
    }
}

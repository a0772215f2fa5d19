/*
 * Pull-to-refresh handler for the home scroll view; it reloads the banners with refreshOnFinish
 * true so that BannerLoadCallback ends the spinner afterwards.
 */
package com.lorrevan.discountgas.home;

import android.widget.ScrollView;

import com.melnoto.android.ui.pull2refresh.PullToRefreshBase;

final class HomeRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

	final HomeFragment fragment;
	
	HomeRefreshListener(HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		fragment.loadBanners(true);
	}
	
}

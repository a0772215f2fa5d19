/*
 * Keeps the fragment's banner index and cursor in step with the page the pager shows, so
 * auto-scroll continues from a page the user swiped to; the scroll callbacks do nothing.
 */
package com.lorrevan.discountgas.home;

import android.support.v4.view.ViewPager;

final class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

	final HomeFragment fragment;
	
	BannerPageChangeListener(HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageSelected(int position) {
		fragment.currentBannerIndex = position;
		fragment.moveCursor(position);
	}
	
}

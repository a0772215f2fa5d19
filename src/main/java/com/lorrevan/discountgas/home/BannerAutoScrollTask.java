/*
 * Timer tick for banner auto-scroll. It runs on the Timer's thread, so it only posts a
 * BannerAutoScrollRunnable through HandlerUtils instead of touching views itself.
 */
package com.lorrevan.discountgas.home;

import com.melnoto.android.common.utils.HandlerUtils;

import java.util.TimerTask;

final class BannerAutoScrollTask extends TimerTask {

	final HomeFragment fragment;
	
	BannerAutoScrollTask(HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void run() {
		HandlerUtils.post(new BannerAutoScrollRunnable(this));
	}

}

/*
 * Moves the banner pager one page forward per auto-scroll tick, but skips the tick while the
 * banner is being touched.
 */
package com.lorrevan.discountgas.home;

final class BannerAutoScrollRunnable implements Runnable {

	final BannerAutoScrollTask task;
	
	BannerAutoScrollRunnable(BannerAutoScrollTask task) {
		this.task = task;
	}
	
	@Override
	public final void run() {
		if (!task.fragment.bannerTouched) {
			task.fragment.currentBannerIndex++;
			// Wraps past the last page: with 3 banners, index 2 becomes 3, and 3 % 3 gives 0.
			if (task.fragment.currentBannerIndex > task.fragment.bannerCount-1) {
				task.fragment.currentBannerIndex = task.fragment.currentBannerIndex % task.fragment.bannerCount;
			}
			task.fragment.bannerPager.setCurrentItem(task.fragment.currentBannerIndex);
		}
	}
	
}

/*
 * Rebuilds the banner dot row after a banner load and starts auto-scrolling. One 10 dp square dot
 * is added per banner, and every dot after the first gets a 10 dp left margin, so 3 banners give a
 * row 50 dp wide.
 */
package com.lorrevan.discountgas.home;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnoto.android.common.utils.DimenUtils;
import com.lorrevan.discountgas.R;

import java.util.Timer;

final class BannerUiUpdateTask implements Runnable {

	final BannerLoadCallback callback;
	
	BannerUiUpdateTask(BannerLoadCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public final void run() {
		final HomeFragment fragment = callback.fragment;
		fragment.dotContainer.removeAllViews();
		for (int i = 0; i < fragment.bannerCount; i++) {
			ImageView dot = new ImageView(fragment.getActivity());
			dot.setImageResource(R.drawable.dot_nor);
			dot.setScaleType(ImageView.ScaleType.MATRIX);
			LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(DimenUtils.dip2px(fragment.getActivity(), 10), DimenUtils.dip2px(fragment.getActivity(), 10));
			if (i != 0) {
				dotParams.leftMargin = DimenUtils.dip2px(fragment.getActivity(), 10);
			}
			fragment.dotContainer.addView(dot, dotParams);
		}
		// Starts a Timer only once at least one banner exists, and the null check keeps one Timer
		// per fragment across reloads; it fires 3 s after the first successful load and then every
		// 3 s.
		if (fragment.bannerCount > 0 && fragment.bannerTimer == null) {
			fragment.bannerTimer = new Timer();
			fragment.bannerTimer.schedule(new BannerAutoScrollTask(fragment), 3 * 1000, 3 * 1000);
		}
	}
	
}

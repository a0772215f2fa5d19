package com.lorrevan.discountgas.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.lorrevan.discountgas.JobTest;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.main.MainActivity;
import com.melnoto.android.common.component.WebViewActivity;
import com.melnoto.android.common.utils.DimenUtils;
import com.melnoto.android.ui.pull2refresh.PullToRefreshWebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class WebScreenTest extends JobTest {

	/** The web page's banner (action 1, the third), once the banners are swiped to it; null before it arrives. */
	private static View webBanner(ViewPager pager) {
		pager.setCurrentItem(2);
		for (int i = 0; i < pager.getChildCount(); i++)
			if (String.valueOf(pager.getChildAt(i).getTag()).endsWith("banner_web.png"))
				return pager.getChildAt(i);
		return null;
	}

	private static WebViewActivity openWebBanner(MainActivity main) {
		ViewPager pager = (ViewPager) main.findViewById(R.id.vp_banner);
		waitUntil(() -> webBanner(pager) != null);
		click(webBanner(pager));
		return next(main, WebViewActivity.class);
	}

	private static void back(WebViewActivity web) {
		web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void bannerPageShowsProgressReloadsOnPullAndWalksBackThroughItsHistory() {
		MainActivity main = startApp();
		WebViewActivity web = openWebBanner(main);
		assertEquals(View.VISIBLE, web.findViewById(R.id.btn_common_left).getVisibility());
		click(web, R.id.btn_common_left);
		assertTrue(web.isFinishing());

		web = openWebBanner(main);
		// the bar is 48dp high, and the progress bar and page sit below it
		assertEquals(DimenUtils.dip2px(web, 48), web.findViewById(R.id.progressbar).getTop());
		PullToRefreshWebView pullView = (PullToRefreshWebView) web.findViewById(R.id.webview);
		WebView webView = pullView.getRefreshableView();
		ShadowWebView page = shadowOf(webView);
		String url = server.baseUrl() + "promotion.html";
		assertEquals(url, page.getLastLoadedUrl());

		// From here the renderer loads each page to its end, and the screen's own bar shows it.
		page.performSuccessfulPageLoadClientCallbacks();
		page.pushEntryToHistory(url);
		pull(pullView);
		assertEquals(url, page.getLastLoadedUrl());
		assertEquals(100, ((ProgressBar) web.findViewById(R.id.progressbar)).getProgress());

		// A link on the page, then back twice: the first back returns to the page, the second closes.
		String link = server.baseUrl() + "registration_agreement.html";
		webView.loadUrl(link);
		page.pushEntryToHistory(link);
		back(web);
		assertEquals(url, webView.getUrl());
		assertFalse(web.isFinishing());
		back(web);
		assertTrue(web.isFinishing());
	}
}

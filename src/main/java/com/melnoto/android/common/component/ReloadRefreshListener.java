package com.melnoto.android.common.component;

import android.webkit.WebView;

import com.melnoto.android.ui.pull2refresh.OnRefreshListener;
import com.melnoto.android.ui.pull2refresh.PullToRefreshBase;
import com.melnoto.android.ui.pull2refresh.PullToRefreshWebView;

final class ReloadRefreshListener implements OnRefreshListener<WebView> {
	final WebViewActivity activity;
	private final PullToRefreshWebView view;

	ReloadRefreshListener(WebViewActivity activity, PullToRefreshWebView view) {
		this.activity = activity;
		this.view = view;
	}

	/**
	 * Reloads the URL the activity was started with, not the current page, then calls
	 * onRefreshComplete() on the view.
	 */
	@Override
	public final void onRefresh(PullToRefreshBase<WebView> refreshView) {
		this.activity.webView.loadUrl(this.activity.url);
		this.view.onRefreshComplete();
	}
}

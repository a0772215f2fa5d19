// Stand-in for the pull-to-refresh library's web view (com.melnoto.android.ui.pull2refresh).
package com.melnoto.android.ui.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class PullToRefreshWebView extends PullToRefreshBase<WebView> {
	public PullToRefreshWebView(Context context) {
		super(context);
	}

	public PullToRefreshWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected WebView createRefreshableView(Context context) {
		return new WebView(context);
	}
}

// Stand-in for the maker's web widget ProgressWebChromeClient (com.melnoto.android.ui.web).
package com.melnoto.android.ui.web;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows the page's load progress in the bar (gone at 100) and its title in the TextView, when
 * there is one.
 */
public class ProgressWebChromeClient extends WebChromeClient {
	private final TextView titleView;
	private final ProgressBar progressBar;

	public ProgressWebChromeClient(Context context, TextView titleView, ProgressBar progressBar) {
		this.titleView = titleView;
		this.progressBar = progressBar;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		progressBar.setProgress(newProgress);
		progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		if (titleView != null) {
			titleView.setText(title);
		}
	}
}

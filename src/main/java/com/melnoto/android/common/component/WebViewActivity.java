/*
 * Full-screen activity that shows one web page in a pull-to-refresh WebView, configured from
 * intent extras. onCreate reads the URL, a title and optional resource ids, inflates a
 * caller-supplied top bar into topBar, wires a back view and a title view inside it, then loads
 * the URL. The url and webView fields are package-visible because ReloadRefreshListener reloads
 * url into webView on pull. The back key walks the page history before closing.
 */
package com.melnoto.android.common.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnoto.android.common.res.CommonIdRes;
import com.melnoto.android.common.res.CommonLayoutRes;
import com.melnoto.android.ui.pull2refresh.PullToRefreshWebView;
import com.melnoto.android.ui.web.ProgressWebChromeClient;

public class WebViewActivity extends Activity {
	protected Context context;
	private String title;
	private RelativeLayout topBar;
	String url;

	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, because Android rejects window feature requests
		// once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(CommonLayoutRes.activity_web);
		this.topBar = (RelativeLayout) this.findViewById(CommonIdRes.topBar);
		this.context = this;

		this.url = this.getIntent().getStringExtra("URL");
		this.title = this.getIntent().getStringExtra("TITLE");
		// A value of -1 marks an absent extra, and each id below is used only when its extra was
		// supplied.
		int topBarResource = this.getIntent().getIntExtra("TOP_BAR_ID", -1);
		int backViewID = this.getIntent().getIntExtra("BACK_VIEW_ID", -1);
		int backViewImageResource = this.getIntent().getIntExtra(
				"BACK_VIEW_BG_ID", -1);
		int titleTextViewId = this.getIntent().getIntExtra("TITLE_TEXTVIEW_ID",
				-1);

		TextView tv_title = null;
		if (topBarResource != -1) {
			View view = View.inflate(this, topBarResource, null);
			this.topBar.addView(view);
			// The back view is wired only when both its id and its image are given. For example,
			// BACK_VIEW_ID set with BACK_VIEW_BG_ID missing leaves the back view untouched.
			if (backViewID != -1 && backViewImageResource != -1) {
				View backView = view.findViewById(backViewID);
				// ImageView is tested first, so an ImageButton gets its image set rather than a
				// background.
				if (backView instanceof ImageView) {
					ImageView img_back = (ImageView) backView;
					img_back.setImageResource(backViewImageResource);
				} else if (backView instanceof Button) {
					// A Button gets the image as a left compound drawable; any other view gets it
					// as its background.
					Button btn = (Button) backView;
					Drawable drawable = this.getResources().getDrawable(
							backViewImageResource);
					btn.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
							null, null);
				} else {
					backView.setBackgroundResource(backViewImageResource);
				}
				backView.setVisibility(View.VISIBLE);
				backView.setOnClickListener(new BackClickListener(this));
			}

			if (titleTextViewId != -1) {
				tv_title = (TextView) view.findViewById(titleTextViewId);
				if (!TextUtils.isEmpty(this.title) && tv_title != null) {
					tv_title.setText(title);
				}
			}
		}
		ProgressBar progressBar = (ProgressBar) this
				.findViewById(CommonIdRes.progressbar);
		PullToRefreshWebView pullRefreshWebView = (PullToRefreshWebView) this
				.findViewById(CommonIdRes.webview);
		pullRefreshWebView.setOnRefreshListener(new ReloadRefreshListener(this,
				pullRefreshWebView));
		webView = pullRefreshWebView.getRefreshableView();

		WebSettings settings = webView.getSettings();
		settings.setSavePassword(false);
		settings.setJavaScriptEnabled(true);
		// tv_title stays null when no top bar or title view id was given, and it is passed to the
		// chrome client either way along with the progress bar.
		webView.setWebChromeClient(new ProgressWebChromeClient(context, tv_title, progressBar));
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// another app.
		webView.setWebViewClient(new WebViewClient());
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.requestFocus();
		webView.loadUrl(url);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is handled, returning true; any other key returns false without
		// reaching super.
		boolean ok = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				WebViewActivity.this.finish();
			}
			ok = true;
			break;
		}
		}
		return ok;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}

/*
 * Click handler that finishes the WebViewActivity passed to its constructor, closing that screen
 * on tap.
 */
package com.melnoto.android.common.component;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final WebViewActivity activity;

	BackClickListener(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}
}

/*
 * Click handler that finishes the activity it was given; TitleBarUtil.setupTitleBar attaches it to
 * the left title-bar button.
 */
package com.lorrevan.discountgas.view;

import android.app.Activity;
import android.view.View;

final class FinishActivityClickListener implements View.OnClickListener {
	final Activity activity;
	
	FinishActivityClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}

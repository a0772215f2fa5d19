/*
 * Click handler that finishes the activity it was given; TitleBarUtil.setupTitleBarText attaches
 * it to the left title-bar button.
 */
package com.lorrevan.discountgas.view;

import android.app.Activity;
import android.view.View;

final class FinishActivityTextClickListener implements View.OnClickListener {
	final Activity activity;
	
	FinishActivityTextClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}

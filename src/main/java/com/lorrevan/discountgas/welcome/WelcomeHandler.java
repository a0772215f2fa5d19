/*
 * Handles WelcomeActivity's delayed message. On the code equal to the welcome layout id, it
 * navigates to MainActivity and finishes the welcome screen; it ignores any other code.
 */
package com.lorrevan.discountgas.welcome;

import android.os.Handler;
import android.os.Message;

import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.main.MainActivity;

final class WelcomeHandler extends Handler {

	final WelcomeActivity activity;
	
	WelcomeHandler(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case R.layout.welcome_activity:
			activity.navigateTo(MainActivity.class);
			activity.finish();
			break;

		default:
			break;
		}
	}
}

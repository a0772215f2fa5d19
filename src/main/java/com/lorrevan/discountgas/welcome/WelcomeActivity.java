/*
 * Shows the welcome layout for 1.5 seconds; then WelcomeHandler opens MainActivity and finishes
 * this screen.
 */
package com.lorrevan.discountgas.welcome;

import android.os.Bundle;
import android.os.Handler;

import com.melnoto.android.common.component.BiActivity;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.lorrevan.discountgas.R;

public class WelcomeActivity extends BiActivity {

	private Handler handler = new WelcomeHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome_activity);
		// Only the first launch with no stored flag records the flag and the launch time; later
		// launches leave both values unchanged.
		if (!PreferenceUtils.getBoolean(this, "EXTRA_FIRST_LAUNCHER_FLAG")) {
			PreferenceUtils.setBoolean(this, "EXTRA_FIRST_LAUNCHER_FLAG", true);
			PreferenceUtils.setLong(this, "EXTRA_FIRST_LAUNCHER_TIME", System.currentTimeMillis());
		}
		// The layout id doubles as the message code that WelcomeHandler switches on.
		handler.sendEmptyMessageDelayed(R.layout.welcome_activity, 1500);
	}

	@Override
	protected void onDestroy() {
		// Removing the pending message stops the navigation from firing after the activity is
		// destroyed.
		handler.removeMessages(R.layout.welcome_activity);
		super.onDestroy();
	}
}

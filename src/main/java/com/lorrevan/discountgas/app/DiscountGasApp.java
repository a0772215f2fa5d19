package com.lorrevan.discountgas.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.melnoto.android.common.map.LocationInfo;
import com.melnoto.android.common.system.SystemConst;
import com.melnoto.android.common.utils.HandlerUtils;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.lorrevan.discountgas.main.MainActivity;
import com.lorrevan.discountgas.personal.LoginActivity;
import com.lorrevan.discountgas.util.IllegalCityRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: runs the start-up that every screen relies on and keeps the open activities so
 * that exitApp can close them all.
 */
public class DiscountGasApp extends Application {

	private static DiscountGasApp instance;

	/**
	 * The last location fix, set by the home tab's locator; null until the first fix.
	 */
	public static LocationInfo lastLocation;

	/**
	 * Open activities in start order, kept by ActivityListKeeper.
	 */
	final List<Activity> activities = new ArrayList<Activity>();

	public static DiscountGasApp getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		registerActivityLifecycleCallbacks(new ActivityListKeeper(this));
		SystemConst.init(this, "DiscountGas");
		// Binds the shared handler to the main thread.
		HandlerUtils.ensureHandler();
		IllegalCityRegistry.loadIllegalCities(this);
	}

	public static void exitApp() {
		// A copy, since each finished activity leaves the list when it is destroyed.
		for (Activity activity : new ArrayList<Activity>(instance.activities)) {
			activity.finish();
		}
	}

	/**
	 * Brings MainActivity back on top of a cleared task; its onNewIntent shows the home tab.
	 */
	public void restartApp() {
		Intent intent = new Intent(this, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * Writes the logged-out state as the settings screen's log-out does.
	 */
	public static void clearLoginState() {
		PreferenceUtils.setBoolean(instance, "EXTRA_IS_LOGIN", false);
		PreferenceUtils.setString(instance, "EXTRA_LOGIN_TOKEN", "");
		PreferenceUtils.setString(instance, "EXTRA_LOGIN_PHONE", "");
		PreferenceUtils.setString(instance, "EXTRA_LOGIN_INFO", "");
	}

	/**
	 * Opens the login screen with RESTART_FLAG, so that leaving it brings MainActivity back.
	 */
	public static void goToLogin(Activity activity) {
		Intent intent = new Intent(activity, LoginActivity.class);
		intent.putExtra("RESTART_FLAG", true);
		activity.startActivity(intent);
	}
}

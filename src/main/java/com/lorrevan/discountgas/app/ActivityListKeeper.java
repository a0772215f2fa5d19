/*
 * Registered by DiscountGasApp.onCreate, it keeps app.activities in step with the activity
 * lifecycle, and exitApp reads that list to finish every open screen. Only the create and destroy
 * callbacks act; the other five are empty.
 */
package com.lorrevan.discountgas.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Adds each activity to the app's list when it is created and removes it when it is destroyed.
 */
final class ActivityListKeeper implements Application.ActivityLifecycleCallbacks {

	/**
	 * The application whose activities list these callbacks edit.
	 */
	final DiscountGasApp app;

	ActivityListKeeper(DiscountGasApp app) {
		this.app = app;
	}

	@Override
	public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		// Appended in creation order, so the list runs from the oldest open screen to the newest.
		app.activities.add(activity);
	}

	@Override
	public final void onActivityStarted(Activity activity) {
	}

	@Override
	public final void onActivityResumed(Activity activity) {
	}

	@Override
	public final void onActivityPaused(Activity activity) {
	}

	@Override
	public final void onActivityStopped(Activity activity) {
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
		// An activity that was never added is simply not found, and the list stays unchanged.
		app.activities.remove(activity);
	}
}

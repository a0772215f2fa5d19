/*
 * Stores each non-null location fix in DiscountGasApp.lastLocation and shows its city on the home
 * location button.
 */
package com.lorrevan.discountgas.home;

import android.text.TextUtils;

import com.melnoto.android.common.map.LocationCallback;
import com.melnoto.android.common.map.LocationInfo;
import com.lorrevan.discountgas.app.DiscountGasApp;

final class HomeLocationListener implements LocationCallback {

	final HomeFragment fragment;
	
	HomeLocationListener(HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onLocationReceived(LocationInfo info) {
		if (info != null) {
			DiscountGasApp.lastLocation = info;
			if (!TextUtils.isEmpty(info.getCity())) {
				// Drops the last character of the city name, so a one-character city leaves the
				// button text empty.
				fragment.locationButton.setText(info.getCity().substring(0, info.getCity().length() - 1));
			}
		}
	}

}

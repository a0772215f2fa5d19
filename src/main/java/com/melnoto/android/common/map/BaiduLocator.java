/*
 * Starts a location client as soon as it is constructed. The registered LocationReceiver reads the
 * client, listener and TAG fields, and it stops the client on its first callback. If no listener
 * is set by then, that fix is dropped.
 */
package com.melnoto.android.common.map;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public final class BaiduLocator {
	final String TAG;
	LocationClient client;
	LocationCallback listener;
	private LocationReceiver receiver;

	public BaiduLocator(Context context) {
		this.TAG = this.getClass().getName();

		this.client = new LocationClient(context);
		this.receiver = new LocationReceiver(this, (byte) 0);
		this.client.registerLocationListener(this.receiver);

		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");
		// The scan span would repeat requests, but the receiver stops the client after the first
		// one.
		option.setScanSpan(1500);
		option.setOpenGps(true);
		option.setIsNeedAddress(true);
		this.client.setLocOption(option);
		this.client.start();

	}

	public final void setLocationListener(LocationCallback listener) {
		this.listener = listener;
	}
}

/*
 * Stand-in for the Baidu Map SDK's marker (no map renderer here): a child view of the MapView
 * whose click reaches BaiduMap's OnMarkerClickListener.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

	private final LatLng position;
	private final Bundle extraInfo;

	Marker(LatLng position, Bundle extraInfo) {
		this.position = position;
		this.extraInfo = extraInfo;
	}

	public Bundle getExtraInfo() {
		return extraInfo;
	}

	public LatLng getPosition() {
		return position;
	}
}

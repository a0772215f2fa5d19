/*
 * Stand-in for the Baidu Map SDK's info window (no map renderer here): BaiduMap.showInfoWindow
 * adds its view as a child of the MapView, its bottom yOffset pixels below its position, and a
 * click on that view reaches the listener.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class InfoWindow {

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick();
	}

	final BitmapDescriptor descriptor;
	final OnInfoWindowClickListener listener;
	final LatLng position;
	final int yOffset;

	public InfoWindow(BitmapDescriptor descriptor, LatLng position, int yOffset,
			OnInfoWindowClickListener listener) {
		this.descriptor = descriptor;
		this.listener = listener;
		this.position = position;
		this.yOffset = yOffset;
	}
}

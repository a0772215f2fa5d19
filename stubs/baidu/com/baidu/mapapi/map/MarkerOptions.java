/*
 * Stand-in for the Baidu Map SDK's marker description (no map renderer here): the marker is its
 * icon as a child view of the MapView, and a click on that view reaches BaiduMap's
 * OnMarkerClickListener.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {

	private BitmapDescriptor icon;
	private Bundle extraInfo;
	private LatLng position;

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	public MarkerOptions extraInfo(Bundle extraInfo) {
		this.extraInfo = extraInfo;
		return this;
	}

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	@Override
	Overlay newOverlay(final BaiduMap map) {
		final Marker marker = new Marker(position, extraInfo);
		marker.view = icon.toView(map.mapView.getContext());
		marker.view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (map.markerClickListener != null)
					map.markerClickListener.onMarkerClick(marker);
			}
		});
		return marker;
	}
}

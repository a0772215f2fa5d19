/*
 * Stand-in for the Baidu Map SDK's map controller (no map renderer here). Markers and the info
 * window are child views of the MapView, so a click on one reaches the marker or info-window
 * listener; clear() removes them. There is no camera and no location dot, so the map status and
 * location calls change nothing.
 */
package com.baidu.mapapi.map;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class BaiduMap {

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnPolylineClickListener {
		boolean onPolylineClick(Polyline polyline);
	}

	final MapView mapView;
	OnMarkerClickListener markerClickListener;
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private View infoWindowView;

	BaiduMap(MapView mapView) {
		this.mapView = mapView;
	}

	public void setMyLocationEnabled(boolean enabled) {
	}

	public void setMyLocationData(MyLocationData data) {
	}

	public void animateMapStatus(MapStatusUpdate update) {
	}

	public void setMapStatus(MapStatusUpdate update) {
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.newOverlay(this);
		overlay.map = this;
		overlays.add(overlay);
		mapView.addView(overlay.view);
		return overlay;
	}

	void removeOverlay(Overlay overlay) {
		overlays.remove(overlay);
		mapView.removeView(overlay.view);
	}

	public void showInfoWindow(final InfoWindow infoWindow) {
		hideInfoWindow();
		infoWindowView = infoWindow.descriptor.toView(mapView.getContext());
		infoWindowView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				infoWindow.listener.onInfoWindowClick();
			}
		});
		mapView.addView(infoWindowView);
	}

	private void hideInfoWindow() {
		if (infoWindowView != null)
			mapView.removeView(infoWindowView);
		infoWindowView = null;
	}

	public void clear() {
		for (Overlay overlay : overlays) {
			mapView.removeView(overlay.view);
		}
		overlays.clear();
		hideInfoWindow();
	}
}

/*
 * Stand-in for the Baidu Map SDK's map controller (no map renderer here). Markers and the info
 * window are child views of the MapView at their own size, so a click on one reaches the marker or
 * info-window listener; clear() removes them. The map shows the bounds it was last fitted to within
 * its middle, with a third of its height on top for the info window; each marker's bottom centre
 * stands at its point, and a view that would stick out is moved inside. There is no location dot,
 * and a change of centre alone moves nothing.
 */
package com.baidu.mapapi.map;

import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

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
	private InfoWindow infoWindow;
	private LatLngBounds bounds;

	BaiduMap(MapView mapView) {
		this.mapView = mapView;
	}

	public void setMyLocationEnabled(boolean enabled) {
	}

	public void setMyLocationData(MyLocationData data) {
	}

	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	public void setMapStatus(MapStatusUpdate update) {
		if (update.bounds != null) {
			bounds = update.bounds;
			mapView.requestLayout();
		}
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.newOverlay(this);
		overlay.map = this;
		overlays.add(overlay);
		mapView.addView(overlay.view, wrap());
		return overlay;
	}

	void removeOverlay(Overlay overlay) {
		overlays.remove(overlay);
		mapView.removeView(overlay.view);
	}

	public void showInfoWindow(final InfoWindow infoWindow) {
		hideInfoWindow();
		this.infoWindow = infoWindow;
		infoWindowView = infoWindow.descriptor.toView(mapView.getContext());
		infoWindowView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				infoWindow.listener.onInfoWindowClick();
			}
		});
		mapView.addView(infoWindowView, wrap());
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

	private static LayoutParams wrap() {
		return new MapView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	/** Places the markers, then the info window, in a map view of this size. */
	void layout(int width, int height) {
		for (Overlay overlay : overlays) {
			if (overlay instanceof Marker)
				place(overlay.view, ((Marker) overlay).getPosition(), 0, width, height);
		}
		if (infoWindowView != null)
			place(infoWindowView, infoWindow.position, infoWindow.yOffset, width, height);
	}

	private void place(View view, LatLng point, int yOffset, int width, int height) {
		int x = width / 2, y = height / 2;
		if (bounds != null) {
			x = along(point.longitude, bounds.southwest.longitude, bounds.northeast.longitude, width / 6, width * 5 / 6);
			y = along(point.latitude, bounds.northeast.latitude, bounds.southwest.latitude, height / 3, height * 5 / 6);
		}
		int w = view.getMeasuredWidth(), h = view.getMeasuredHeight();
		int left = Math.max(0, Math.min(x - w / 2, width - w));
		int top = Math.max(0, Math.min(y + yOffset - h, height - h));
		view.layout(left, top, left + w, top + h);
	}

	/** Where value stands from one side of the bounds to the other, between start and end. */
	private static int along(double value, double from, double to, int start, int end) {
		if (from == to)
			return (start + end) / 2;
		return (int) (start + (value - from) / (to - from) * (end - start));
	}
}

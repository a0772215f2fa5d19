/*
 * Keeps a set of map overlays in sync with whatever options a subclass builds. redraw removes
 * every overlay it added last time and asks buildOptions for a fresh list. It then adds each
 * option to the map and records the overlay the map returns. fitMapToMarkers zooms the map so the
 * positions of the recorded markers fit in view. The overlays list is package-visible so
 * subclasses can tell their own markers apart in click callbacks.
 */
package com.lorrevan.discountgas.lbs;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager implements
		BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener {
	BaiduMap map = null;
	/**
	 * Holds the options from the latest redraw; it is cleared and refilled on each call.
	 */
	private List<OverlayOptions> overlayOptions = null;
	List<Overlay> overlays = null;

	public OverlayManager(BaiduMap map) {
		this.map = map;
		if (this.overlayOptions == null) {
			this.overlayOptions = new ArrayList<OverlayOptions>();
		}
		if (this.overlays == null) {
			this.overlays = new ArrayList<Overlay>();
		}
	}

	public abstract List<OverlayOptions> buildOptions();

	public final void redraw() {
		if (this.map == null)
			return;
		if (this.map != null) {
			// The old overlays must come off the map before the lists are cleared, or the
			// references to them would be lost.
			for (Overlay overlay : this.overlays) {
				overlay.remove();
			}
			this.overlayOptions.clear();
			this.overlays.clear();
		}
		// A null return leaves the map with no overlays from this manager after the clear above.
		if (buildOptions() != null) {
			this.overlayOptions.addAll(buildOptions());
		}
		for (OverlayOptions options : this.overlayOptions) {
			this.overlays.add(this.map.addOverlay(options));
		}
	}

	public final void fitMapToMarkers() {
		if (this.map == null)
			return;
		if (this.overlays.size() > 0) {
			LatLngBounds.Builder builder = new LatLngBounds.Builder();
			// Only Marker overlays add a point to the bounds; any other overlay kinds are ignored.
			for (Overlay overlay : this.overlays) {
				if ((overlay instanceof Marker)) {
					builder.include(((Marker) overlay).getPosition());
				}
			}
			this.map.setMapStatus(MapStatusUpdateFactory
					.newLatLngBounds(builder.build()));
		}
	}
}

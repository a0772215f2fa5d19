/*
 * Turns a POI search result into at most 30 marker overlays. Each marker is tagged with the index
 * of its POI in the result, and a click on the marker is routed back to onPoiMarkerClick with that
 * index. The markers change only when redraw runs after setPoiResult.
 */
package com.lorrevan.discountgas.lbs;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.search.poi.PoiResult;
import com.lorrevan.discountgas.R;

import java.util.ArrayList;
import java.util.List;

public class PoiOverlayManager extends OverlayManager {
	private PoiResult poiResult = null;

	public PoiOverlayManager(BaiduMap map) {
		super(map);
	}

	/**
	 * This is a hook for subclasses; by default it returns false for every index.
	 */
	public boolean onPoiMarkerClick(int index) {
		return false;
	}

	@Override
	public boolean onPolylineClick(Polyline polyline) {
		return false;
	}

	@Override
	public final boolean onMarkerClick(Marker marker) {
		// Only markers this manager added carry the index bundle, so clicks on any other marker
		// return false.
		if ((this.overlays.contains(marker))
				&& (marker.getExtraInfo() != null)) {
			return onPoiMarkerClick(marker.getExtraInfo().getInt("index"));
		}
		return false;
	}

	@Override
	public final List<OverlayOptions> buildOptions() {
		if ((this.poiResult == null) || (this.poiResult.getAllPoi() == null)) {
			return null;
		}
		List<OverlayOptions> options = new ArrayList<OverlayOptions>();
		int count = 0;
		// POIs without a location are skipped and don't count toward the cap of 30. The stored
		// index is still i, the position in the full list. For example, if item 0 has no location,
		// the first marker carries index 1.
		for (int i = 0; (i < this.poiResult.getAllPoi().size())
				&& (count < 30); i++) {
			if (this.poiResult.getAllPoi().get(i).location == null)
				continue;
			count++;
			Bundle bundle = new Bundle();
			bundle.putInt("index", i);
			options.add(new MarkerOptions()
					.icon(BitmapDescriptorFactory
							.fromResource(R.drawable.icon_gcoding))
					.extraInfo(bundle).position(
					this.poiResult.getAllPoi().get(i).location));
		}
		return options;
	}

	public final void setPoiResult(PoiResult poiResult) {
		this.poiResult = poiResult;
	}

	public final PoiResult getPoiResult() {
		return this.poiResult;
	}
}

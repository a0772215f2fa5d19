/*
 * Stand-in for the Baidu Map SDK's camera change (no map renderer here): the bounds that the map
 * is fitted to, or null for a change of centre, which the stand-in map does not move.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {

	final LatLngBounds bounds;

	MapStatusUpdate(LatLngBounds bounds) {
		this.bounds = bounds;
	}
}

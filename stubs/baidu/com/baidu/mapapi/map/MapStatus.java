/*
 * Stand-in for the Baidu Map SDK's camera state (no map renderer here): the centre point.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {

	private final LatLng target;

	MapStatus(LatLng target) {
		this.target = target;
	}

	public static final class Builder {
		private LatLng target;

		public Builder target(LatLng target) {
			this.target = target;
			return this;
		}

		public MapStatus build() {
			return new MapStatus(target);
		}
	}
}

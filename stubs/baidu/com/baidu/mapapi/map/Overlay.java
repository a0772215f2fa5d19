/*
 * Stand-in for the Baidu Map SDK's overlay (no map renderer here): a child view of the MapView.
 */
package com.baidu.mapapi.map;

import android.view.View;

public abstract class Overlay {

	BaiduMap map;
	View view;

	public void remove() {
		map.removeOverlay(this);
	}
}

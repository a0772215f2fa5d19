/*
 * Stand-in for the Baidu Map SDK's overlay description (no map renderer here): makes the overlay
 * that BaiduMap.addOverlay adds to the MapView.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

	abstract Overlay newOverlay(BaiduMap map);
}

/*
 * Stand-in for the Baidu Map SDK's polyline (no map renderer here). The app only names it in
 * OnPolylineClickListener and draws none, so nothing makes one.
 */
package com.baidu.mapapi.map;

public final class Polyline extends Overlay {

	private Polyline() {
	}
}

/*
 * Stand-in for the Baidu Map SDK's camera change (no map renderer here): the stand-in map draws
 * its markers as child views and has no camera to move, so the change holds nothing.
 */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

	MapStatusUpdate() {
	}
}

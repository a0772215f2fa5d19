/*
 * Stand-in for the Baidu Map SDK's place (no search service here): one entry of the stand-in's
 * places file.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

	public String name;
	public String address;
	public LatLng location;
}

/*
 * Stand-in for the Baidu Map SDK's nearby-search request (no search service here): a keyword
 * around a point within a radius in metres, one page of results.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

public final class PoiNearbySearchOption {

	String keyword;
	LatLng location;
	int pageNum;
	int pageCapacity;
	int radius;

	public PoiNearbySearchOption keyword(String keyword) {
		this.keyword = keyword;
		return this;
	}

	public PoiNearbySearchOption location(LatLng location) {
		this.location = location;
		return this;
	}

	public PoiNearbySearchOption pageNum(int pageNum) {
		this.pageNum = pageNum;
		return this;
	}

	public PoiNearbySearchOption pageCapacity(int pageCapacity) {
		this.pageCapacity = pageCapacity;
		return this;
	}

	public PoiNearbySearchOption radius(int radius) {
		this.radius = radius;
		return this;
	}
}

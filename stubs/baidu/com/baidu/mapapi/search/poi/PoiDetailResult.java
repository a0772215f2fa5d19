/*
 * Stand-in for the Baidu Map SDK's place-detail result (no search service here). The app asks
 * for no details, so the stand-in search makes none.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public final class PoiDetailResult extends SearchResult {

	private String name;
	private String address;

	private PoiDetailResult() {
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}
}

/*
 * Stand-in for the Baidu Map SDK's suggested city (no search service here). The stand-in search
 * suggests no cities, so none is made.
 */
package com.baidu.mapapi.search.core;

public class CityInfo {

	public String city;
}

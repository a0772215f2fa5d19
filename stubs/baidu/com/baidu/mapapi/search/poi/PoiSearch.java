/*
 * Stand-in for the Baidu Map SDK's place search (no search service here). searchNearby looks the
 * keyword up in the places file stubs/baidu/places.json under the working directory (each place's
 * name or keywords hold it), keeps the places within the radius by straight-line distance, nearest
 * first, and answers one page of them on the main thread.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PoiSearch {

	private static final String PLACES = "stubs/baidu/places.json";
	private static final double EARTH_RADIUS = 6371000;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetPoiSearchResultListener listener;

	private PoiSearch() {
	}

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	public boolean searchNearby(PoiNearbySearchOption option) {
		// The whole lookup, reading the places file included, runs on the calling thread before
		// searchNearby returns, and only the listener call is posted; the SDK's search runs in the
		// background instead.
		final PoiResult result = new PoiResult(findNearby(option));
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null)
					listener.onGetPoiResult(result);
			}
		});
		return true;
	}

	public void destroy() {
		listener = null;
	}

	private static List<PoiInfo> findNearby(PoiNearbySearchOption option) {
		final LatLng centre = option.location;
		List<Place> found = new ArrayList<Place>();
		for (Place place : readPlaces()) {
			if ((place.name.contains(option.keyword) || place.keywords.contains(option.keyword))
					&& distance(centre, place) <= option.radius) {
				found.add(place);
			}
		}
		Collections.sort(found, new Comparator<Place>() {
			@Override
			public int compare(Place a, Place b) {
				return Double.compare(distance(centre, a), distance(centre, b));
			}
		});
		List<PoiInfo> page = new ArrayList<PoiInfo>();
		int first = option.pageNum * option.pageCapacity;
		for (int i = first; i < found.size() && i < first + option.pageCapacity; i++) {
			PoiInfo info = new PoiInfo();
			info.name = found.get(i).name;
			info.address = found.get(i).address;
			info.location = new LatLng(found.get(i).lat, found.get(i).lng);
			page.add(info);
		}
		return page;
	}

	/** Great-circle distance in metres. */
	private static double distance(LatLng from, Place to) {
		double lat1 = Math.toRadians(from.latitude);
		double lat2 = Math.toRadians(to.lat);
		double dLat = lat2 - lat1;
		double dLng = Math.toRadians(to.lng - from.longitude);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
	}

	private static List<Place> readPlaces() {
		// A missing or unreadable places file throws out of searchNearby to the caller, whereas
		// the SDK reports a failed search through onGetPoiResult.
		try (Reader reader = new InputStreamReader(new FileInputStream(PLACES), "UTF-8")) {
			return Arrays.asList(new Gson().fromJson(reader, Place[].class));
		} catch (IOException e) {
			throw new IllegalStateException("no places in " + PLACES, e);
		}
	}

	private static final class Place {
		String name;
		String address;
		double lat;
		double lng;
		String keywords;
	}
}

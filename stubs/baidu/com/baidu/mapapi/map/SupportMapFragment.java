/*
 * Stand-in for the Baidu Map SDK's map fragment (no map renderer here): its view is the stand-in
 * MapView.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {

	private MapView mapView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mapView = new MapView(getActivity());
		return mapView;
	}

	public BaiduMap getBaiduMap() {
		return mapView.map;
	}

	public MapView getMapView() {
		return mapView;
	}
}

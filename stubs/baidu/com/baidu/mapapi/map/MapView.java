/*
 * Stand-in for the Baidu Map SDK's map view (no map renderer here): a plain surface (child 0) and
 * the logo (child 1), to which BaiduMap adds markers and the info window as child views, and
 * places them at their points when it lays them out. It has no zoom controls to show.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class MapView extends FrameLayout {

	final BaiduMap map;

	public MapView(Context context) {
		super(context);
		View surface = new View(context);
		surface.setBackgroundColor(Color.rgb(0xE8, 0xE4, 0xD8));
		addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		TextView logo = new TextView(context);
		logo.setText("百度地图");
		addView(logo);
		map = new BaiduMap(this);
	}

	public void showZoomControls(boolean show) {
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		map.layout(right - left, bottom - top);
	}
}

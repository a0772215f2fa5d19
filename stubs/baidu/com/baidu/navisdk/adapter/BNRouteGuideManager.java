/*
 * Stand-in for the Baidu Navigation SDK's guide screen (no navigation engine here). onCreate
 * gives a plain view naming the start and the end of the last route that BaiduNaviManager
 * planned (null when there is none); back ends the guidance. The lifecycle and layer calls change
 * nothing.
 */
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public final class BNRouteGuideManager {

	public interface OnNavigationListener {
		void onNaviGuideEnd();
	}

	/** A marker layer item; the stand-in guide view draws no layers. */
	public static final class CustomizedLayerItem {
		public CustomizedLayerItem(double longitude, double latitude,
				BNRoutePlanNode.CoordinateType coordinateType, Drawable icon, int align) {
		}
	}

	private static BNRouteGuideManager instance;
	private BNRoutePlanNode start;
	private BNRoutePlanNode end;
	private OnNavigationListener listener;
	private TextView view;

	private BNRouteGuideManager() {
	}

	public static synchronized BNRouteGuideManager getInstance() {
		if (instance == null)
			instance = new BNRouteGuideManager();
		return instance;
	}

	void setRoute(BNRoutePlanNode start, BNRoutePlanNode end) {
		this.start = start;
		this.end = end;
	}

	private String routeText() {
		return "起点：" + start.name + "\n终点：" + end.name;
	}

	public View onCreate(Activity activity, OnNavigationListener listener) {
		if (start == null)
			return null;
		this.listener = listener;
		view = new TextView(activity);
		view.setGravity(Gravity.CENTER);
		view.setText(routeText());
		return view;
	}

	public void onBackPressed(boolean showDialog) {
		if (listener != null)
			listener.onNaviGuideEnd();
	}

	public void onConfigurationChanged(Configuration configuration) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void setCustomizedLayerItems(List<CustomizedLayerItem> items) {
	}

	public void showCustomizedLayer(boolean show) {
	}

	public void resetEndNodeInNavi(BNRoutePlanNode node) {
		end = node;
		if (view != null)
			view.setText(routeText());
	}
}

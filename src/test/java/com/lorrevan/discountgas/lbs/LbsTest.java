/*
 * Tests the map search opened from home grid entries 5 to 7. It covers the nearby-place markers
 * and their bubbles, the route plan and guide screen a bubble tap leads to, and the not-found
 * case. Helpers open a map function, reach the MapView inside the screen's map fragment and tap
 * the map at the centre of one of its child views.
 */
package com.lorrevan.discountgas.lbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.SupportMapFragment;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.lorrevan.discountgas.JobTest;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class LbsTest extends JobTest {

	/** The home grid's map function {@code index} (5 to 7), tapped, and the map screen it opens. */
	static LbsSearchResultActivity openMap(MainActivity main, int index) {
		click(((ViewGroup) main.findViewById(R.id.myGridView)).getChildAt(index));
		return next(main, LbsSearchResultActivity.class);
	}

	static MapView mapView(LbsSearchResultActivity map) {
		return ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map)).getMapView();
	}

	/** A finger's tap on the map where {@code target} stands. */
	static void tap(MapView mapView, View target) {
		// The target is a child of the map, so its centre in the parent's coordinates is also the
		// touch point on the map.
		float x = target.getLeft() + target.getWidth() / 2f, y = target.getTop() + target.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		// Idling the main looper runs what the tap posted before the map is inspected.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void nearbyPlacesGetMarkersAndBubbles() {
		LbsSearchResultActivity map = openMap(startApp(), 5);
		assertEquals("加油站", shown(map, R.id.tv_common_title));
		assertEquals("正在查找周边的加油站", toast());
		MapView mapView = mapView(map);
		// the surface and one marker for each of the three stations within 50 km, nearest first
		assertEquals(4, mapView.getChildCount());
		String[] places = { "中国石油加油站(东单)\n地址：北京市东城区东单北大街", "中国石化加油站(前门)\n地址：北京市东城区前门东大街",
				"中国石化加油站(西单)\n地址：北京市西城区西单北大街" };
		for (int i = 0; i < 3; i++) {
			// Children 1 to 3 are the markers, and child 4 is the bubble the latest tap fills in.
			tap(mapView, mapView.getChildAt(1 + i));
			assertEquals(places[i] + " \n（点击进入导航）", shown(mapView.getChildAt(4)));
		}
	}

	@Test
	public void theBubblePlansTheRouteAndOpensTheGuide() {
		// as on a phone: NaviInitializer sets the engine up only on mounted storage
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		LbsSearchResultActivity map = openMap(startApp(), 6);
		MapView mapView = mapView(map);
		tap(mapView, mapView.getChildAt(1));
		// The last child is the bubble; tapping it plans the route and opens the guide.
		tap(mapView, mapView.getChildAt(mapView.getChildCount() - 1));
		LbsGuideActivity guide = next(map, LbsGuideActivity.class);
		// a second tap, whose route comes once the guide is open, opens no second guide
		tap(mapView, mapView.getChildAt(mapView.getChildCount() - 1));
		// The guide was already taken by next, so an empty queue here shows the second tap started
		// nothing.
		assertNull(shadowOf(map).getNextStartedActivity());
		// Start and end travel as BNRoutePlanNode extras, and their coordinates are compared
		// within 1e-9.
		BNRoutePlanNode start = (BNRoutePlanNode) guide.getIntent().getSerializableExtra("routePlanNode");
		BNRoutePlanNode end = (BNRoutePlanNode) guide.getIntent().getSerializableExtra("routeEndNode");
		assertEquals(39.915, start.getLatitude(), 1e-9);
		assertEquals(116.404, start.getLongitude(), 1e-9);
		assertEquals(39.913, end.getLatitude(), 1e-9);
		assertEquals(116.411, end.getLongitude(), 1e-9);
		assertEquals("起点：北京市东城区东长安街1号\n终点：王府井地下停车场",
				shown(((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0)));
		guide.onBackPressed();
		assertTrue(guide.isFinishing());
	}

	@Test
	public void nothingNearToastsNotFound() throws Exception {
		File fix = File.createTempFile("shanghai", ".properties");
		Files.write(fix.toPath(), "latitude=31.23\nlongitude=121.47\ncity=上海市\naddress=上海市黄浦区\nlocType=161\n"
				.getBytes(StandardCharsets.UTF_8));
		// The system property points location at this file's fix and is cleared in finally so
		// later tests do not read it.
		System.setProperty("baidu.location", fix.getPath());
		try {
			LbsSearchResultActivity map = openMap(startApp(), 7);
			assertEquals("未找到结果", toast());
			// With nothing found only the map surface remains, with no marker or bubble.
			assertEquals(1, mapView(map).getChildCount());
		} finally {
			System.clearProperty("baidu.location");
		}
	}
}

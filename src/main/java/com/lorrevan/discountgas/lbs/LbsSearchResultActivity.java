/*
 * Shows a map, waits for a location fix and then searches within 50 km for POIs that match the
 * keyword passed in the "KEY" extra, marking the hits on the map. LocationReceiver stores the fix
 * in location and starts the first search. onGetPoiResult draws the hits through a PoiOverlay,
 * whose info-window tap calls launchNavigation. launchNavigation asks the navigation manager to
 * plan a route from the stored location to the chosen POI, and RoutePlanCallback then opens the
 * guide screen. activityStack is shared with LbsGuideActivity and RoutePlanCallback.
 */
package com.lorrevan.discountgas.lbs;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.SupportMapFragment;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNRoutePlanNode.CoordinateType;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.melnoto.android.common.component.BiFragmentActivity;
import com.melnoto.android.common.map.BaiduLocator;
import com.melnoto.android.common.map.LocationInfo;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.view.TitleBarUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LbsSearchResultActivity extends BiFragmentActivity implements OnGetPoiSearchResultListener  {

    private PoiSearch poiSearch = null;
    private SupportMapFragment mapFragment = null;
    /**
     * Package-private so that LocationReceiver can set location data and move the camera.
     */
    BaiduMap baiduMap = null;
    private MapView mapView = null;
    /**
     * LocationReceiver clears this after the first fix that has a city, so the search and the
     * camera move happen once.
     */
    boolean firstLocate = true;
    /**
     * Null until LocationReceiver gets a fix with a city; launchNavigation and the retry path both
     * read it.
     */
    LocationInfo location;
    String keyword;
    /**
     * Counts automatic retries after an unrecognized search error; it stops at 3 and is never
     * reset.
     */
    int retryCount = 0;
    InfoWindow infoWindow;
    /**
     * A static list of live activities that RoutePlanCallback scans for an open guide screen;
     * LbsGuideActivity adds itself and removes itself.
     */
    public static List<Activity> activityStack = new LinkedList<Activity>();

    public final void launchNavigation(PoiInfo poiInfo){
        // Both nodes use BD09LL coordinates, and location must be non-null here because it is
        // dereferenced directly.
        BNRoutePlanNode startNode = new BNRoutePlanNode(location.getLongtitude(), location.getLatitude(), location.getAddress(), null, CoordinateType.BD09LL);
        BNRoutePlanNode endNode = new BNRoutePlanNode(poiInfo.location.longitude, poiInfo.location.latitude, poiInfo.name, null, CoordinateType.BD09LL);
        List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
        list.add(startNode);
        list.add(endNode);
        // The list holds the start node and then the end node; RoutePlanCallback keeps both so it
        // can pass them to the guide screen.
        BaiduNaviManager.getInstance().launchNavigator(this, list, 1, true, new RoutePlanCallback(this, startNode, endNode));
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
        if (result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(LbsSearchResultActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(LbsSearchResultActivity.this, result.getName() + ": " + result.getAddress(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // A null result and RESULT_NOT_FOUND both stop here with a toast, before the error field
        // is checked any further.
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(LbsSearchResultActivity.this, "未找到结果", Toast.LENGTH_LONG).show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // Old markers and windows are cleared before each new overlay is drawn.
            baiduMap.clear();
        PoiOverlayManager overlay = new PoiOverlay(this, baiduMap);
        // The overlay also takes marker taps, opening an info window for the tapped POI.
        baiduMap.setOnMarkerClickListener(overlay);
            overlay.setPoiResult(result);
            overlay.redraw();
            overlay.fitMapToMarkers();
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
            // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
            String strInfo = "在";
            // For suggested cities A and B, the text becomes "在A,B,找到结果", and the trailing comma
            // is kept.
            for (CityInfo cityInfo : result.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            strInfo += "找到结果";
            Toast.makeText(LbsSearchResultActivity.this, strInfo, Toast.LENGTH_LONG).show();   
            return;
        }else{
            Toast.makeText(LbsSearchResultActivity.this, "未知错误:" + result.error, Toast.LENGTH_LONG).show();
            // Any other error shows the code and repeats the same search up to three times; after
            // that, only the toast shows.
            if (retryCount < 3) {
                retryCount++;
                //自动重试一下
                location.getCity();
                searchNearby(keyword, new LatLng(location.getLatitude(), location.getLongtitude()));

            }
        }

        
    }

    /**
     * Requests page 0 with up to 30 results within a 50000 m radius; the results arrive in
     * onGetPoiResult.
     */
    public final void searchNearby(String key, LatLng location){
        poiSearch.searchNearby(new PoiNearbySearchOption().keyword(key)
                .location(location).pageNum(0).pageCapacity(30).radius(50000));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mapsearch_result_activity);

        // 初始化搜索模块，注册事件监听
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        keyword = getIntent().getStringExtra("KEY");

        TitleBarUtil.setupTitleBarText(this, keyword);
        // 初始化搜索模块，注册事件监听
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The fragment with id map must exist in the layout; otherwise this line dereferences
        // null.
        baiduMap = mapFragment.getBaiduMap();

        mapView = mapFragment.getMapView();

        baiduMap.setMyLocationEnabled(true);

        // Removes the map view's child at index 1, which needs at least two children to be
        // present.
        mapView.removeViewAt(1);
        mapView.showZoomControls(false);


        //获取当前位置
        BaiduLocator baiduLocator = new BaiduLocator(this);
        // The receiver starts the first nearby search once a fix with a city arrives.
        baiduLocator.setLocationListener(new LocationReceiver(this));


    }

    @Override
    protected void onDestroy() {
        // Releases the search object and turns off the location layer before the activity is torn
        // down.
        poiSearch.destroy();
        baiduMap.setMyLocationEnabled(false);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();  
    }

    @Override  
    protected void onResume() {
        super.onResume();  
    }

    @Override  
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);  
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);  
    }



}

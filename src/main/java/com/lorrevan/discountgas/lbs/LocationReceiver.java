/*
 * Receives location fixes for LbsSearchResultActivity, stores each usable fix in the activity and
 * updates the my-location marker on the map. On the first usable fix, it also shows a searching
 * toast, starts the nearby search around that point and animates the map to centre on it. Later
 * fixes only refresh the marker and the stored location.
 */
package com.lorrevan.discountgas.lbs;

import android.text.TextUtils;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.melnoto.android.common.map.LocationCallback;
import com.melnoto.android.common.map.LocationInfo;

final class LocationReceiver implements LocationCallback {
    final LbsSearchResultActivity activity;

    LocationReceiver(LbsSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationReceived(LocationInfo locationInfo) {
        // A fix without a city is dropped entirely, so neither the location nor the search is set
        // until one with a city arrives.
        if (locationInfo == null || TextUtils.isEmpty(locationInfo.getCity()))
            return;
        activity.location = locationInfo;
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(locationInfo.getRadius())
                        // 方向，顺时针0-360
                .direction(100).latitude(locationInfo.getLatitude())
                .longitude(locationInfo.getLongtitude()).build();

        activity.baiduMap.setMyLocationData(locData);

        // firstLocate is cleared right after the search starts, so the search and the camera move
        // run once per activity.
        if (activity.firstLocate) {
            // The toast goes through runOnUiThread, so it shows on the UI thread whichever thread
            // delivers the fix.
            activity.runOnUiThread(new ShowNearbyToast(this));
            locationInfo.getCity();
            activity.searchNearby(activity.keyword, new LatLng(locationInfo.getLatitude(), locationInfo.getLongtitude()));

            activity.firstLocate = false;


            LatLng center = new LatLng(locationInfo.getLatitude(), locationInfo.getLongtitude());

            //定义地图状态
            MapStatus mapStatus = new MapStatus.Builder()
                    .target(center)
                    .build();

            //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
            MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);

            //改变地图状态
            activity.baiduMap.animateMapStatus(statusUpdate);
        }
    }


}

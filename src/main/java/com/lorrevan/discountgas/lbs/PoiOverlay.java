/*
 * A marker overlay for a POI search result. Tapping a marker builds a text button from that POI's
 * name and address, renders it as an info-window bitmap and shows it at the POI. The window's
 * click handler launches navigation to that POI through the activity.
 */
package com.lorrevan.discountgas.lbs;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.search.core.PoiInfo;
import com.melnoto.android.common.utils.DimenUtils;
import com.lorrevan.discountgas.R;

final class PoiOverlay extends PoiOverlayManager {
    final LbsSearchResultActivity activity;

    public PoiOverlay(LbsSearchResultActivity act, BaiduMap baiduMap) {
        super(baiduMap);
        activity = act;
    }

    @Override
    public final boolean onPoiMarkerClick(int index) {
        super.onPoiMarkerClick(index);
        // index is a position in the full POI list of the current result.
        PoiInfo info = getPoiResult().getAllPoi().get(index);
        Button button = new Button(activity.getApplicationContext());
        button.setGravity(Gravity.CENTER);
        button.setBackgroundResource(R.drawable.map_info_window);
        // Caps the width at 250 dp, converted to pixels for this device.
        button.setMaxWidth(DimenUtils.dip2px(activity.getApplicationContext(), 250));
        button.setText(info.name + "\n" + "地址：" + info.address + " \n（点击进入导航）" );
        button.setTextColor(Color.BLACK);
        button.setTextSize(13);
        InfoWindowClickHandler handler = new InfoWindowClickHandler(this, info);
        // The window is stored on the activity, shifted by a y offset of -47, and then shown;
        // returning true marks the tap as handled.
        activity.infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), info.location, -47, handler);
        map.showInfoWindow(activity.infoWindow);
        return true;
    }
}

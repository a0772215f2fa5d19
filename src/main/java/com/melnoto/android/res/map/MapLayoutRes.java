/*
 * Fixed layout id for the map's zoom-control view.
 */
package com.melnoto.android.res.map;

/**
 * 地图布局资源
 */
public final class MapLayoutRes {

    public static final int baidu_map_zoom_controls_view = 2130903042;
}

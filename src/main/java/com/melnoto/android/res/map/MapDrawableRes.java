/*
 * Fixed int resource ids for the map button shapes and zoom-control images, in one consecutive
 * run. Because they are literals, they do not change if the resource set changes.
 */
package com.melnoto.android.res.map;

/**
 * 地图图片资源
 */
public final class MapDrawableRes {

    public static final int baidu_map_btn_shape_nor = 2130837504;
    public static final int baidu_map_btn_shape_sel = 2130837505;
    public static final int baidu_map_btn_zoom_max = 2130837506;
    public static final int baidu_map_btn_zoom_min = 2130837507;
    public static final int baidu_map_zoom_control_max_nor = 2130837508;
    public static final int baidu_map_zoom_control_max_sel = 2130837509;
    public static final int baidu_map_zoom_control_min_nor = 2130837510;
    public static final int baidu_map_zoom_control_min_sel = 2130837511;
    public static final int baidu_map_zoom_controls_btn_bg = 2130837512;
}

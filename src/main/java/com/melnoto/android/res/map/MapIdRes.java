package com.melnoto.android.res.map;

/**
 * 地图id资源
 */
public final class MapIdRes {

    // 放大按钮
    public static final int imgbtn_zoom_max = 2131230739;

    // 缩小按钮
    public static final int imgbtn_zoom_min = 2131230740;
}

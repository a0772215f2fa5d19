package com.melnoto.android.res.map;

/**
 * 地图资源管理
 */
public final class MapResources {
}

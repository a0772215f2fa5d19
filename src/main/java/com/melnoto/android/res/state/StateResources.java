package com.melnoto.android.res.state;

/**
 * 列表状态资源管理
 */
public final class StateResources {
}

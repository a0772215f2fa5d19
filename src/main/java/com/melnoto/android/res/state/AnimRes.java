package com.melnoto.android.res.state;

/**
 * 列表状态动画资源
 */
public final class AnimRes {

    // 加载动画
    public static final int loading = 2130968576;
}

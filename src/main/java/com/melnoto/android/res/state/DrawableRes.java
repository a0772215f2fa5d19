package com.melnoto.android.res.state;

/**
 * 列表状态图片资源
 */
public final class DrawableRes {

    // 加载中
    public static final int icon_loading = 2130837570;

    // 网络错误
    public static final int icon_net_error = 2130837582;

    // 数据空
    public static final int icon_data_empty = 2130837551;

    // 默认空心按钮边框
    public static final int bg_default_hollow_btn = 2130837514;
}

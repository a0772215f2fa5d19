package com.melnoto.android.res.state;

/**
 * 列表状态布局资源
 */
public final class LayoutRes {

    // 列表状态布局 Layout
    public static final int common_page = 2130903046;

    // 网络错误布局
    public static final int commom_page_net_error = 2130903045;

    // 数据空布局
    public static final int common_page_data_empty = 2130903047;

    // 加载中布局
    public static final int common_page_loading = 2130903048;

    // 加载中弹窗布局
    public static final int dialog_loading = 2130903054;

}

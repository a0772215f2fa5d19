package com.melnoto.android.res.state;

/**
 * 列表状态id资源
 */
public final class IdRes {

    // 网络错误父控件
    public static final int ll_net_error = 2131230745;

    // 网络错误显示文字
    public static final int tv_tip = 2131230746;

    // 更新按钮
    public static final int btn_net_error = 2131230747;

    // 数据为空父控件
    public static final int ll_data_empty = 2131230748;

    // 更新按钮
    public static final int btn_data_empty = 2131230749;

    // 加载中动画父控件
    public static final int ll_loading = 2131230750;

    // 加载中图片
    public static final int img_loading = 2131230751;
}

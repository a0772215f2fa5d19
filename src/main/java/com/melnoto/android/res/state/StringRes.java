/*
 * Fixed string ids for the list-state texts: loading, empty data, network error, reload and retry.
 */
package com.melnoto.android.res.state;

/**
 * 列表状态字符串资源
 */
public final class StringRes {

    // 加载中文字提示
    public static final int loading_tip = 2131034112;

    public static final int data_empty_tip = 2131034113;

    public static final int net_error_tip = 2131034114;

    public static final int reload = 2131034115;

    public static final int retry = 2131034116;

}

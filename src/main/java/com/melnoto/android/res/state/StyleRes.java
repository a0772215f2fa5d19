/*
 * Fixed style ids; LoadingDialog builds its dialog with dialog_loading.
 */
package com.melnoto.android.res.state;

/**
 * 列表状态样式资源
 */
public final class StyleRes {

    public static final int bias_default_theme = 2131099649;

    public static final int dialog_loading = 2131099648;
}

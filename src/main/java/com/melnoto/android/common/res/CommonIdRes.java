/*
 * Copies the app's R.id values into constants, so the shared dialog and web-screen code can look
 * up these views by stable names.
 */
package com.melnoto.android.common.res;

import com.lorrevan.discountgas.R;

/**
 * The app's ids of the common dialogs and the web screen.
 */
public final class CommonIdRes {
    /**
     * Each constant has the same value as the R.id entry of the same name; JobTest's choose()
     * finds the choose dialog's list and item text through list and tv_chosoe.
     */
    public static final int ll_dialog = R.id.ll_dialog;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_msg = R.id.tv_msg;
    public static final int btn_ok = R.id.btn_ok;
    public static final int btn_cancel = R.id.btn_cancel;
    public static final int tv_chosoe = R.id.tv_chosoe;
    public static final int v_line = R.id.v_line;
    public static final int list = R.id.list;
    public static final int progressBar = R.id.progressBar;
    public static final int tv_percent = R.id.tv_percent;
    public static final int tv_speed = R.id.tv_speed;
    public static final int tv_current = R.id.tv_current;
    public static final int tv_total = R.id.tv_total;
    public static final int tv_cancel = R.id.tv_cancel;
    /**
     * progressBar and progressbar are two different ids that differ only in case.
     */
    public static final int topBar = R.id.topBar;
    public static final int progressbar = R.id.progressbar;
    public static final int webview = R.id.webview;
}

package com.melnoto.android.common.res;

import com.lorrevan.discountgas.R;

/**
 * The app's layouts of the common dialogs and the web screen.
 */
public final class CommonLayoutRes {
    public static final int dialog_common = R.layout.dialog_common;
    public static final int dialog_choose = R.layout.dialog_choose;
    public static final int choose_item = R.layout.choose_item;
    public static final int dialog_update_apk = R.layout.dialog_update_apk;
    public static final int activity_web = R.layout.activity_web;
}

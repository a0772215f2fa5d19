package com.melnoto.android.common.res;

import com.lorrevan.discountgas.R;

/**
 * The app's strings of the common dialogs.
 */
public final class CommonStringRes {
    public static final int download_apk_faild = R.string.download_apk_faild;
}

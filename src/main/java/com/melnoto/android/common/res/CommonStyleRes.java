package com.melnoto.android.common.res;

import com.lorrevan.discountgas.R;

/**
 * The app's style of the common dialogs.
 */
public final class CommonStyleRes {
    public static final int dialog_common = R.style.dialog_floating;
}

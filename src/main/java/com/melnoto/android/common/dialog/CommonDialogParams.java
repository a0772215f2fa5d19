/*
 * Mutable settings read by CommonDialog and its button listeners. width is in dp and starts at
 * 275; the text fields stay null until set.
 */
package com.melnoto.android.common.dialog;

import android.content.Context;
import android.view.View;

public final class CommonDialogParams {

    private final int defaultWidth = 275;

    public String title;

    public String message;

    public String okText;

    public String cancelText;

    public View customView;

    public Context context;

    public CommonDialogAction okListener;

    public CommonDialogAction cancelListener;

    public int width;

    public CommonDialogParams(Context ctx) {
        this.context = ctx;
        this.width = defaultWidth;
    }
}

/*
 * Cancel-button handler for the APK download dialog: it closes the dialog and then cancels the
 * running HTTP download, skipping either step when its reference is null.
 */
package com.melnoto.android.common.dialog;

import android.app.Dialog;
import android.view.View;

import com.melnoto.xutils.http.HttpHandler;

final class ApkDownloadCancelListener implements View.OnClickListener {
    private final Dialog dialog;

    private final HttpHandler handler;

    ApkDownloadCancelListener(Dialog dialog, HttpHandler handler) {
        this.dialog = dialog;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (handler != null) {
            handler.cancel();
        }
    }
}

/*
 * Cancel-button handler. When a cancel callback is set, only the callback runs and it must close
 * the dialog itself. Otherwise the dialog is cancelled, which also dismisses it.
 */
package com.melnoto.android.common.dialog;

import android.view.View;

final class CommonDialogCancelListener implements View.OnClickListener {
    final CommonDialog dialog;

    private final CommonDialogParams params;

    CommonDialogCancelListener(CommonDialog dialog, CommonDialogParams params) {
        this.dialog = dialog;
        this.params = params;
    }

    @Override
    public void onClick(View v) {
        if (this.params.cancelListener != null) {
            this.params.cancelListener.onConfirm(this.dialog);
        } else {
            this.dialog.cancel();
        }
    }
}

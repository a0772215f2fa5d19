/*
 * OK-button handler. When okListener is set, it receives the dialog and is responsible for closing
 * it; without one, the dialog is simply dismissed rather than cancelled.
 */
package com.melnoto.android.common.dialog;

import android.view.View;

final class CommonDialogOkListener implements View.OnClickListener {
    final CommonDialog dialog;

    private final CommonDialogParams params;

    CommonDialogOkListener(CommonDialog dialog, CommonDialogParams params) {
        this.dialog = dialog;
        this.params = params;
    }

    @Override
    public void onClick(View v) {
        if (this.params.okListener != null) {
            this.params.okListener.onConfirm(this.dialog);
        } else {
            this.dialog.dismiss();
        }
    }
}

/*
 * Runnable posted by showWithTimeout to close the loading dialog.
 */
package com.melnoto.android.common.dialog;

final class LoadingDismissTask implements Runnable {

    @Override
    public void run() {
        LoadingDialog.dismiss();
    }
}

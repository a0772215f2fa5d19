/*
 * Clears the activity's exitPending flag when the delayed message from onBackPressed arrives. This
 * ends the window in which a second back press exits the app.
 */
package com.lorrevan.discountgas.main;

import android.os.Handler;
import android.os.Message;

import com.lorrevan.discountgas.R;

final class ExitHandler extends Handler {

    final MainActivity activity;

    ExitHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case R.string.toast_exit_app:
                activity.exitPending = false;
                break;
            default:
                break;
        }
    }
}

/*
 * A Runnable that NaviInitCallback posts to the UI thread to show a long toast when the navigation
 * key check fails.
 */
package com.lorrevan.discountgas.lbs;

import android.widget.Toast;

final class AuthFailToast implements Runnable {
    final NaviInitCallback owner;
    final String message;

    AuthFailToast(NaviInitCallback cb, String info) {
        owner = cb;
        message = info;
    }

    @Override
    public final void run() {
        // Reaches the Activity through the callback's NaviInitializer and appends the SDK message
        // to a fixed prefix.
        Toast.makeText(owner.owner.activity, "key校验失败, " + message, Toast.LENGTH_LONG).show();
    }
}

/*
 * A Runnable that LocationReceiver posts to show a long toast naming the searched keyword as the
 * first nearby search starts.
 */
package com.lorrevan.discountgas.lbs;

import android.widget.Toast;

final class ShowNearbyToast implements Runnable {
    final LocationReceiver owner;

    ShowNearbyToast(LocationReceiver receiver) {
        owner = receiver;
    }

    @Override
    public final void run() {
        Toast.makeText(owner.activity, "正在查找周边的" + owner.activity.keyword, Toast.LENGTH_LONG).show();
    }
}

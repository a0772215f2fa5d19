/*
 * Manages a single app-wide loading dialog with a spinning image, kept in a static field so that
 * show is ignored while one is open. showWithTimeout also posts a LoadingDismissTask on the
 * main-thread handler. dismiss removes every pending post on that handler, stops the animation and
 * clears the field, so the next show builds a new dialog.
 */
package com.melnoto.android.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.melnoto.android.res.state.AnimRes;
import com.melnoto.android.res.state.IdRes;
import com.melnoto.android.res.state.LayoutRes;
import com.melnoto.android.res.state.StyleRes;
import com.lorrevan.discountgas.R;

/**
 * 加载弹窗
 */
public final class LoadingDialog {

    private static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set while a dialog is up and cleared by dismiss; it keeps the activity it was built from.
     */
    private static Dialog loadingDialog;

    /**
     * 描述：隐藏弹窗
     */
    public static void dismiss() {
        // Dropping pending posts first stops an old timeout from closing a later dialog. Without
        // it, calling showWithTimeout(a, 5000), then dismiss, then show would see the new dialog
        // closed when the 5000 ms ran out.
        handler.removeCallbacksAndMessages(null);
        if (loadingDialog != null) {
            ImageView loadingIV = (ImageView) loadingDialog.findViewById(IdRes.img_loading);
            loadingIV.clearAnimation();
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 描述：显示弹窗
     */
    public static void show(Activity activity) {
        // A second call, even from another activity, does nothing while a dialog exists.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(activity, StyleRes.dialog_loading);
            loadingDialog.setContentView(LayoutRes.dialog_loading);

            // 不能被外部点击取消
            loadingDialog.setCancelable(false);

            // 不能在窗口外取消弹窗
            loadingDialog.setCanceledOnTouchOutside(false);

            ImageView loadingIV = (ImageView) loadingDialog.findViewById(IdRes.img_loading);
            loadingIV.setImageResource(R.drawable.loading);
            Animation loadingAnim = AnimationUtils.loadAnimation(activity, AnimRes.loading);
            loadingIV.startAnimation(loadingAnim);
            loadingDialog.show();
        }
    }

    /**
     * 描述：显示拥有超时时间的弹窗
     * @param timeout 超时时间
     */
    public static void showWithTimeout(Activity activity, int timeout) {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(activity, StyleRes.dialog_loading);
            loadingDialog.setContentView(LayoutRes.dialog_loading);

            // 不能被外部点击取消
            loadingDialog.setCancelable(false);

            // 不能在窗口外取消弹窗
            loadingDialog.setCanceledOnTouchOutside(false);

            ImageView loadingIV = (ImageView) loadingDialog.findViewById(IdRes.img_loading);
            loadingIV.setImageResource(R.drawable.loading);
            Animation loadingAnim = AnimationUtils.loadAnimation(activity, AnimRes.loading);
            loadingIV.startAnimation(loadingAnim);
            loadingDialog.show();
            // timeout is in milliseconds, and the post is made only when a new dialog was created
            // here.
            handler.postDelayed(new LoadingDismissTask(), timeout);
        }
    }
}

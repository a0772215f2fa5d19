/*
 * Builds and shows a non-cancelable dialog that downloads an APK and tracks its progress. The
 * views are looked up from the layout and handed to an ApkDownloadCallback that updates them, and
 * the handler returned by the download is wired to the cancel button.
 */
package com.melnoto.android.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melnoto.android.common.net.FileDownloader;
import com.melnoto.android.common.res.CommonIdRes;
import com.melnoto.android.common.res.CommonLayoutRes;
import com.melnoto.android.common.res.CommonStyleRes;
import com.melnoto.xutils.http.HttpHandler;

import java.io.File;

/**
 * Apk下载弹窗
 */
public final class ApkDownloadDialog {

    /**
     * 描述：展示弹窗.
     * @param activity 当前的activity
     * @param url 下载地址
     * @param name 文件名称 需要带后缀
     */
    public static void show(Activity activity, String url, String name) {
        final Dialog dialog = new Dialog(activity, CommonStyleRes.dialog_common);
        dialog.setContentView(CommonLayoutRes.dialog_update_apk);

        // 进度条
        ProgressBar progressBar = (ProgressBar) dialog.findViewById(CommonIdRes.progressBar);

        // 当前进度
        TextView percentView = (TextView) dialog.findViewById(CommonIdRes.tv_percent);

        // 文件下载速度
        TextView speedText = (TextView) dialog.findViewById(CommonIdRes.tv_speed);

        // 已下载大小
        TextView currentText = (TextView) dialog.findViewById(CommonIdRes.tv_current);

        // 总大小
        TextView totalText = (TextView) dialog.findViewById(CommonIdRes.tv_total);

        // 取消下载按钮
        TextView cancelView = (TextView) dialog.findViewById(CommonIdRes.tv_cancel);

        // The download starts before show(). name is both the file name passed to the downloader
        // and the file the callback installs on success.
        HttpHandler<File> handler = FileDownloader.download(url, name, "", new ApkDownloadCallback(totalText, currentText, progressBar, percentView,
                speedText, dialog, activity, name));

        // cancelView is used without a null check, so the layout must contain that id.
        cancelView.setOnClickListener(new ApkDownloadCancelListener(dialog, handler));

        // 不能在窗口外取消弹窗
        dialog.setCanceledOnTouchOutside(false);

        // 不能在窗口内取消弹窗
        dialog.setCancelable(false);

        // Because back presses and outside touches are blocked, the cancel button or the end of
        // the download are the only ways this dialog closes.
        dialog.show();
    }
}

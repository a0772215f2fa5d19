/*
 * Drives the update-APK progress dialog from download events: onStart zeroes the counters,
 * onProgress fills in the sizes, the percentage and the bytes added since the last callback, and
 * onFinished closes the dialog and then either installs the file or shows a failure toast. Any
 * view may be null and is then skipped. lastBytes is the only state carried between callbacks.
 */
package com.melnoto.android.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.melnoto.android.common.net.DownloadListener;
import com.melnoto.android.common.res.CommonStringRes;
import com.melnoto.android.common.utils.FormatUtils;
import com.melnoto.android.common.utils.InstallUtils;

final class ApkDownloadCallback implements DownloadListener {
    private final TextView totalText;

    private final TextView currentText;

    private final ProgressBar progressBar;

    private final TextView percentText;

    private final TextView speedText;

    private final Dialog dialog;

    private final Activity activity;

    private final String fileName;

    /**
     * Byte count seen at the previous onProgress. It starts at 0, so the first speed shown equals
     * the first current value.
     */
    long lastBytes;

    // 构造方法
    ApkDownloadCallback(TextView totalText, TextView currentText, ProgressBar progressBar, TextView percentText, TextView speedText,
            Dialog dialog, Activity activity, String fileName) {
        this.totalText = totalText;
        this.currentText = currentText;
        this.progressBar = progressBar;
        this.percentText = percentText;
        this.speedText = speedText;
        this.dialog = dialog;
        this.activity = activity;
        this.fileName = fileName;
        lastBytes = 0;
    }

    @Override
    public void onStart() {
        if (percentText != null) {
            percentText.setText("0");
        }
        if (totalText != null) {
            totalText.setText("0");
        }
        if (currentText != null) {
            currentText.setText("0");
        }
    }

    @Override
    public void onProgress(long total, long current) {
        if (totalText != null) {
            totalText.setText(FormatUtils.formatFileSize(total) + "");
        }
        if (currentText != null) {
            currentText.setText(FormatUtils.formatFileSize(current) + "");
        }
        // The multiply happens in long before the int cast, so 512 of 2048 bytes gives 51200 /
        // 2048 = 25. total must be nonzero.
        int percentage = (int) (current * 100 / total);
        if (progressBar != null) {
            progressBar.setProgress(percentage);
        }
        if (percentText != null) {
            percentText.setText(percentage + "");
        }
        // 与上次回调相比新增的字节数作为速度
        long speed = current - lastBytes;
        lastBytes = current;
        if (speedText != null) {
            speedText.setText(FormatUtils.formatFileSize(speed) + "");

        }
    }

    @Override
    public void onFinished(boolean success) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (success) {
            // Installs by the same name that ApkDownloadDialog gave the downloader, so the two
            // must match.
            InstallUtils.install(activity, fileName);
        } else {
            Toast.makeText(activity, CommonStringRes.download_apk_faild, Toast.LENGTH_SHORT).show();
        }
    }

}

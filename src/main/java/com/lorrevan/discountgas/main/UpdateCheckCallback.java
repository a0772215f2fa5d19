/*
 * Handles the response to the daily update check by parsing the JSON into an update response. A
 * newer version is offered only when the server reports success, its version code is above the
 * installed one and the download URL is non-empty. In that case the check time is saved and a
 * download dialog opens for the APK. Any other outcome does nothing, so the check runs again on
 * the next launch.
 */
package com.lorrevan.discountgas.main;

import com.melnoto.xutils.http.ResponseInfo;
import com.melnoto.xutils.http.callback.RequestCallBack;
import android.text.TextUtils;

import com.melnoto.android.common.system.SystemConst;
import com.melnoto.android.common.dialog.ApkDownloadDialog;
import com.melnoto.android.common.utils.JsonUtils;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.melnoto.xutils.exception.HttpException;
import com.lorrevan.discountgas.bean.UpdateApkBean;
import com.lorrevan.discountgas.bean.UpdateApkResponse;
import com.lorrevan.discountgas.http.HttpRequests;

final class UpdateCheckCallback extends RequestCallBack<String> {
    final MainActivity activity;

    UpdateCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(ResponseInfo<String> resultInfo) {
        if (resultInfo == null || TextUtils.isEmpty(resultInfo.result)) {
            return;
        }
        UpdateApkResponse response = JsonUtils.fromJson(resultInfo.result, UpdateApkResponse.class);
        if (HttpRequests.isSuccess(response)) {
            UpdateApkBean bean = response.getObject();
            if (bean != null && !TextUtils.isEmpty(bean.getVersionCode())) {
                // The codes are compared as integers; for example, a server code of "12" against
                // an installed 11 triggers the download.
                if (SystemConst.versionCode < Integer.parseInt(bean.getVersionCode())) {
                    if (!TextUtils.isEmpty(bean.getUrl())) {
                        PreferenceUtils.setLong(activity, "EXTRA_CHECK_UPDATE_TIME",
                                System.currentTimeMillis());
                        // The relative URL is appended to the base URL, and the file is saved as
                        // the package name plus .apk in the app directory.
                        ApkDownloadDialog.show(activity, HttpRequests.baseUrl + bean.getUrl(),
                                SystemConst.appDir + SystemConst.packageName + ".apk");
                    }
                }

            }
        }
    }

    @Override
    public final void onFailure(HttpException error, String msg) {

    }
}

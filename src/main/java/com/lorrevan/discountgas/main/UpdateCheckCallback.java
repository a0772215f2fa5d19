package com.lorrevan.discountgas.main;

import android.text.TextUtils;

import com.melnoto.android.common.system.SystemConst;
import com.melnoto.android.common.dialog.ApkDownloadDialog;
import com.melnoto.android.common.utils.JsonUtils;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.melnoto.xutils.exception.HttpException;
import com.melnoto.xutils.http.f;
import com.lorrevan.discountgas.bean.UpdateApkBean;
import com.lorrevan.discountgas.bean.UpdateApkResponse;
import com.lorrevan.discountgas.http.HttpRequests;

final class UpdateCheckCallback extends com.melnoto.xutils.http.a.d<String> {
    final MainActivity activity;

    UpdateCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(f<String> resultInfo) {
        if (resultInfo == null || TextUtils.isEmpty(resultInfo.a)) {
            return;
        }
        UpdateApkResponse response = JsonUtils.fromJson(resultInfo.a, UpdateApkResponse.class);
        if (HttpRequests.isSuccess(response)) {
            UpdateApkBean bean = response.getObject();
            if (bean != null && !TextUtils.isEmpty(bean.getVersionCode())) {
                if (SystemConst.versionCode < Integer.parseInt(bean.getVersionCode())) {
                    if (!TextUtils.isEmpty(bean.getUrl())) {
                        PreferenceUtils.setLong(activity, "EXTRA_CHECK_UPDATE_TIME",
                                System.currentTimeMillis());
                        ApkDownloadDialog.show(activity, HttpRequests.baseUrl + bean.getUrl(),
                                SystemConst.appDir + SystemConst.packageName + ".apk");
                    }
                }

            }
        }
    }

    @Override
    public final void a(HttpException error, String msg) {

    }
}

/*
 * Sends HTTP requests through FileDownloader, attaching the same app, device and network
 * parameters to every call. request sends a GET with caller entries in the query string, and
 * requestWithLoading shows a loading dialog before delegating to it. requestWithLoadingRaw shows
 * the dialog and sends a POST. isSuccess and isLoginExpired classify a CommonResponse by its code
 * string.
 */
package com.lorrevan.discountgas.http;

import com.melnoto.xutils.http.RequestParams;
import com.melnoto.xutils.http.callback.RequestCallBack;
import android.app.Activity;
import android.text.TextUtils;

import com.melnoto.android.common.net.FileDownloader;
import com.melnoto.android.common.dialog.LoadingDialog;
import com.melnoto.android.common.system.SystemConst;
import com.melnoto.android.common.utils.DeviceUtils;

import java.util.Map;

public final class HttpRequests {
	/**
	 * No method here reads it, because each one takes a full url. Being public and non-final, it
	 * can be reassigned by any code at runtime.
	 */
	public static String baseUrl = "http://api.example/";



	public static void requestWithLoading(Activity activity, String url,
			Map<String, String> params, RequestCallBack<?> callback) {
		// The dialog is shown before the request is queued, and nothing in this class dismisses
		// it, so closing it is left to the callback or to the timeout.
		LoadingDialog.showWithTimeout(activity, FileDownloader.timeout);
		request(url, params, callback);
	}
	/**
	 * Uses the same common parameters as request, but caller entries go in the body instead of the
	 * query string.
	 * The call goes through FileDownloader.post rather than get.
	 */
	public static void requestWithLoadingRaw(Activity activity, String url,
											 Map<String, String> params, RequestCallBack<?> callback) {
		LoadingDialog.showWithTimeout(activity, FileDownloader.timeout);
		RequestParams requestParams = new RequestParams();

		// 添加公共参数
		requestParams.addQueryStringParameter("avn", SystemConst.versionName);
		// Numbers become text by concatenation; with a 1080 by 1920 screen, the wh value below is
		// 1080*1920.
		requestParams.addQueryStringParameter("avc", SystemConst.versionCode + "");
		requestParams.addQueryStringParameter("osv", SystemConst.osVersion);
		requestParams.addQueryStringParameter("cpu", SystemConst.cpuAbi);
		requestParams.addQueryStringParameter("wh", SystemConst.screenWidth + "*"
				+ SystemConst.screenHeight);
		requestParams.addQueryStringParameter("imei", SystemConst.deviceSerial);

		requestParams.addQueryStringParameter("nt", DeviceUtils.getNetworkType(SystemConst.appContext));
		requestParams.addQueryStringParameter("dm", SystemConst.deviceModel);
		requestParams.addQueryStringParameter("imsi", SystemConst.subscriberId);
		// Holds epoch milliseconds at build time, so two requests with the same arguments still
		// differ in tm.
		requestParams.addQueryStringParameter("tm", System.currentTimeMillis() + "");
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (entry != null) {
					String key = entry.getKey();
					String value = entry.getValue();
					// Entries with a null or empty key are skipped, and a null or empty value is
					// sent as an empty string, so {"id": null} yields id= while a "" key is
					// dropped.
					if (!TextUtils.isEmpty(key)) {
						if (!TextUtils.isEmpty(value)) {
							requestParams.addBodyParameter(key, value);
						} else {
							requestParams.addBodyParameter(key, "");
						}
					}
				}
			}
		}
		FileDownloader.post(url, requestParams, callback);
	}
	public static void request(String url, Map<String, String> params,
			RequestCallBack<?> callback) {
		RequestParams requestParams = new RequestParams();
		// 添加公共参数
		requestParams.addQueryStringParameter("avn", SystemConst.versionName);
		requestParams.addQueryStringParameter("avc", SystemConst.versionCode + "");
		requestParams.addQueryStringParameter("osv", SystemConst.osVersion);
		requestParams.addQueryStringParameter("cpu", SystemConst.cpuAbi);
		requestParams.addQueryStringParameter("wh", SystemConst.screenWidth + "*"
				+ SystemConst.screenHeight);
		requestParams.addQueryStringParameter("imei", SystemConst.deviceSerial);

		requestParams.addQueryStringParameter("nt", DeviceUtils.getNetworkType(SystemConst.appContext));
		requestParams.addQueryStringParameter("dm", SystemConst.deviceModel);
		requestParams.addQueryStringParameter("imsi", SystemConst.subscriberId);
		requestParams.addQueryStringParameter("tm", System.currentTimeMillis() + "");
		// Filters the same way as requestWithLoadingRaw, except that caller entries go to the
		// query string.
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (entry != null) {
					String key = entry.getKey();
					String value = entry.getValue();
					if (!TextUtils.isEmpty(key)) {
						if (!TextUtils.isEmpty(value)) {
							requestParams.addQueryStringParameter(key, value);
						} else {
							requestParams.addQueryStringParameter(key, "");
						}
					}
				}
			}
		}
		FileDownloader.get(url, requestParams, callback);
	}

	/**
	 * Returns true only when res, its message and its code are all present and the code is exactly
	 * "0000"; a "0000" response whose message is null still returns false.
	 */
	public static boolean isSuccess(CommonResponse res) {

		if (res == null || res.getMsg() == null
				|| TextUtils.isEmpty(res.getCode()))
			return false;
		return ("0000").equals(res.getCode());
	}

	/**
	 * Applies the same null guard as isSuccess, then returns true only for "3004", so no single
	 * response passes both checks.
	 */
	public static boolean isLoginExpired(CommonResponse res) {
		if (res == null || res.getMsg() == null
				|| TextUtils.isEmpty(res.getCode()))
			return false;

		return ("3004").equals(res.getCode());
	}
}

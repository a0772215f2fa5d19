/*
 * Handles the reply to an update check for SettinngsActivity. It parses the JSON body into an
 * UpdateApkResponse and compares the server's version code with SystemConst.versionCode. It then
 * either opens ApkDownloadDialog or shows a toast. A transport failure or an empty body becomes a
 * network-error toast, and a response that HttpRequests.isSuccess rejects shows its own message.
 */
package com.lorrevan.discountgas.personal;

import com.melnoto.xutils.http.ResponseInfo;
import com.melnoto.xutils.http.callback.RequestCallBack;
import android.text.TextUtils;
import android.widget.Toast;

import com.melnoto.android.common.dialog.ApkDownloadDialog;
import com.melnoto.android.common.system.SystemConst;
import com.melnoto.android.common.utils.JsonUtils;
import com.melnoto.xutils.exception.HttpException;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.http.HttpRequests;

final class AppUpdateCallback extends RequestCallBack<String>
{
	/**
	 * Serves as the toast context and as the host of the download dialog.
	 */
	final SettinngsActivity activity;
	
	AppUpdateCallback(SettinngsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onFailure(HttpException error, String msg)
	{
		Toast.makeText(activity, activity.getString(R.string.toast_net_error) + error.getExceptionCode(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo)
	{
		if (responseInfo.result == null || TextUtils.isEmpty(responseInfo.result))
		{
			Toast.makeText(activity, R.string.toast_net_error, Toast.LENGTH_SHORT).show();
		}
		else
		{
			com.lorrevan.discountgas.bean.UpdateApkResponse response = JsonUtils.fromJson(responseInfo.result, com.lorrevan.discountgas.bean.UpdateApkResponse.class);
			if (HttpRequests.isSuccess(response))
			{
				com.lorrevan.discountgas.bean.UpdateApkBean result = response.getObject();
				
				// A successful response that carries no object shows nothing at all.
				if (result != null)
				{
					if (!TextUtils.isEmpty(result.getVersionCode()))
					{
						// Example: local version 5 and server "6" give 5 < 6, so the dialog opens;
						// a server value of "5" or "4" falls through to the version_is_latest
						// toast.
						int localVer = SystemConst.versionCode;
						int serVer = Integer.parseInt(result.getVersionCode());
						
						if (localVer < serVer)
						{
							if (!TextUtils.isEmpty(result.getUrl()))
							{
								// The server sends a path that is appended to
								// HttpRequests.baseUrl, and the APK is saved under
								// SystemConst.appDir as the package name plus ".apk".
								String url = HttpRequests.baseUrl + result.getUrl();
								ApkDownloadDialog.show(activity, url, SystemConst.appDir + SystemConst.packageName + ".apk");
							}
							else
							{
								Toast.makeText(activity, R.string.version_is_latest, Toast.LENGTH_SHORT).show();
							}
						}
						else
						{
							Toast.makeText(activity, R.string.version_is_latest, Toast.LENGTH_SHORT).show();
						}
					}
					else
					{
						Toast.makeText(activity, R.string.version_is_latest, Toast.LENGTH_SHORT).show();
					}
				}
			}
			else
			{
				Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
			}
		}
	}
}

/*
 * Processes the login reply for LoginActivity. The loading dialog is dismissed first, on both
 * success and failure. The JSON body is parsed into a LoginResponse. A successful response that
 * carries both an object and a non-empty token is saved to preferences, and then the activity
 * finishes. Every other outcome shows a toast and leaves the activity open.
 */
package com.lorrevan.discountgas.personal;

import com.melnoto.xutils.http.ResponseInfo;
import com.melnoto.xutils.http.callback.RequestCallBack;
import android.text.TextUtils;
import android.widget.Toast;

import com.melnoto.android.common.dialog.LoadingDialog;
import com.melnoto.android.common.utils.JsonUtils;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.melnoto.xutils.exception.HttpException;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.personal.bean.LoginBean;

final class LoginCallback extends RequestCallBack<String>
{
	final LoginActivity activity;
	
	LoginCallback(LoginActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(
			ResponseInfo<String> responseInfo) 
	{
		LoadingDialog.dismiss();
		if(responseInfo.result == null || TextUtils.isEmpty(responseInfo.result))
		{
			Toast.makeText(activity, R.string.toast_net_error, Toast.LENGTH_SHORT).show();
		}
		else
		{
			com.lorrevan.discountgas.http.response.LoginResponse response = JsonUtils.fromJson(responseInfo.result, com.lorrevan.discountgas.http.response.LoginResponse.class);
			if(HttpRequests.isSuccess(response))
			{
				LoginBean result = null;
				
				if(response.getObject() != null)
				{
					result = response.getObject();
					
					// A successful response without a token counts as a failed login, and so does
					// one without an object.
					if(!TextUtils.isEmpty(response.getToken()))
					{
						// These four keys make up the stored session: a login flag, the token, the
						// phone number read from phoneInput at the moment the reply arrives, and
						// the LoginBean serialized back to JSON.
						PreferenceUtils.setBoolean(activity, "EXTRA_IS_LOGIN", true);			
						PreferenceUtils.setString(activity, "EXTRA_LOGIN_TOKEN", response.getToken());
						PreferenceUtils.setString(activity, "EXTRA_LOGIN_PHONE", activity.phoneInput.getText().toString());
						PreferenceUtils.setString(activity, "EXTRA_LOGIN_INFO", JsonUtils.toJson(result));
						
						Toast.makeText(activity, R.string.login_success, Toast.LENGTH_SHORT).show();
						activity.finish();	
						
					}
					else
					{
						Toast.makeText(activity, R.string.login_faild, Toast.LENGTH_SHORT).show();
					}
				}
				else
				{
					Toast.makeText(activity, R.string.login_faild, Toast.LENGTH_SHORT).show();
				}
			}
			else
			{
				Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onFailure(HttpException error,
			String msg) 
	{
		LoadingDialog.dismiss();
		Toast.makeText(activity, activity.getString(R.string.toast_net_error) + error.getExceptionCode(), Toast.LENGTH_SHORT).show();
	}

}

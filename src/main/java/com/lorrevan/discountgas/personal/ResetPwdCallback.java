package com.lorrevan.discountgas.personal;

import android.text.TextUtils;
import android.widget.Toast;

import com.melnoto.android.common.utils.JsonUtils;
import com.melnoto.xutils.exception.HttpException;
import com.melnoto.xutils.http.a.d;
import com.melnoto.xutils.http.f;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.http.HttpRequests;

/**
 * Handles the reply to the password reset. Only a successful reply closes the screen.
 */
final class ResetPwdCallback extends d<String>{

	final ResetPwdActivity activity;
	
	ResetPwdCallback(ResetPwdActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void a(
			f<String> responseInfo) 
	{
		// A null or empty responseInfo.a is shown as a network error and is never parsed.
		if(responseInfo.a == null || TextUtils.isEmpty(responseInfo.a))
		{
			Toast.makeText(activity, R.string.toast_net_error, Toast.LENGTH_SHORT).show();
		}
		else
		{
			com.lorrevan.discountgas.http.CommonResponse response = JsonUtils.fromJson(responseInfo.a, com.lorrevan.discountgas.http.CommonResponse.class);
			if(HttpRequests.isSuccess(response))
			{
				Toast.makeText(activity, R.string.reset_pwd_success, Toast.LENGTH_SHORT).show();
				activity.finish();
			}
			else
			{
				// Any reply that is not a success shows the server's own message.
				Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void a(HttpException error,
			String msg) 
	{
		Toast.makeText(activity, activity.getString(R.string.toast_net_error) + error.getExceptionCode(), Toast.LENGTH_SHORT).show();
	}

}

package com.lorrevan.discountgas.personal;

import android.text.TextUtils;
import android.widget.Toast;

import com.melnoto.android.common.utils.JsonUtils;
import com.melnoto.xutils.exception.HttpException;
import com.melnoto.xutils.http.a.d;
import com.melnoto.xutils.http.f;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.http.CommonResponse;
import com.lorrevan.discountgas.http.HttpRequests;

/**
 * Handles the reply to the sign-up. Only a successful reply closes the screen, back to login.
 */
final class RegisterSubmitCallback extends d<String>{

	final RegisterActivity activity;
	
	RegisterSubmitCallback(RegisterActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void a(
			f<String> responseInfo) 
	{
		if(responseInfo.a == null || TextUtils.isEmpty(responseInfo.a))
		{
			Toast.makeText(activity, R.string.toast_net_error, Toast.LENGTH_SHORT).show();
		}
		else
		{
			CommonResponse response = JsonUtils.fromJson(responseInfo.a, CommonResponse.class);
			if(HttpRequests.isSuccess(response))
			{
				Toast.makeText(activity, R.string.register_success, Toast.LENGTH_SHORT).show();
				activity.finish();
			}
			else
			{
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

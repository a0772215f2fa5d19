package com.lorrevan.discountgas.personal;

import com.melnoto.xutils.http.ResponseInfo;
import com.melnoto.xutils.http.callback.RequestCallBack;
import android.text.TextUtils;
import android.widget.Toast;

import com.melnoto.android.common.utils.JsonUtils;
import com.melnoto.xutils.exception.HttpException;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.http.CommonResponse;
import com.lorrevan.discountgas.http.HttpRequests;

/**
 * Handles the reply to a sign-up SMS code request. On success it locks the code button and starts
 * the timer that unlocks it again.
 */
final class RegisterSmsCodeCallback extends RequestCallBack<String>{

	final RegisterActivity activity;
	
	RegisterSmsCodeCallback(RegisterActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(
			ResponseInfo<String> responseInfo) 
	{
		if(responseInfo.result == null || TextUtils.isEmpty(responseInfo.result))
		{
			Toast.makeText(activity, R.string.toast_net_error, Toast.LENGTH_SHORT).show();
		}
		else
		{
			CommonResponse response = JsonUtils.fromJson(responseInfo.result, CommonResponse.class);
			if(HttpRequests.isSuccess(response))
			{
				Toast.makeText(activity, R.string.get_sms_code_success, Toast.LENGTH_SHORT).show();
				// The button stays disabled until SmsCountDownTimer.onFinish turns it back on.
				activity.smsButton.setEnabled(false);
				activity.smsButton.setBackgroundResource(R.drawable.btn_disenable_bg);
				activity.timer.start();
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
		Toast.makeText(activity, activity.getString(R.string.toast_net_error) + error.getExceptionCode(), Toast.LENGTH_SHORT).show();
	}

}

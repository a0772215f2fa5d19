/*
 * Handles the reply to requesting an SMS code on ResetPwdActivity. On success it shows a toast,
 * disables smsButton with the disabled background, and starts activity.timer. A rejected response
 * shows the server message. A transport failure shows the network-error text plus the exception
 * code.
 */
package com.lorrevan.discountgas.personal;

import com.melnoto.xutils.http.ResponseInfo;
import com.melnoto.xutils.http.callback.RequestCallBack;
import android.text.TextUtils;
import android.widget.Toast;

import com.melnoto.android.common.utils.JsonUtils;
import com.melnoto.xutils.exception.HttpException;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.http.HttpRequests;

final class ResetPwdSmsCallback extends RequestCallBack<String>{

	final ResetPwdActivity activity;
	
	ResetPwdSmsCallback(ResetPwdActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(
			ResponseInfo<String> responseInfo) 
	{
		// A null or empty responseInfo.result is shown as a network error and is never parsed.
		if(responseInfo.result == null || TextUtils.isEmpty(responseInfo.result))
		{
			Toast.makeText(activity, R.string.toast_net_error, Toast.LENGTH_SHORT).show();
		}
		else
		{
			com.lorrevan.discountgas.http.CommonResponse response = JsonUtils.fromJson(responseInfo.result, com.lorrevan.discountgas.http.CommonResponse.class);
			if(HttpRequests.isSuccess(response))
			{
				Toast.makeText(activity, R.string.get_sms_code_success, Toast.LENGTH_SHORT).show();
				// The button stays disabled until ResetPwdSmsCountDownTimer.onFinish turns it back on.
				activity.smsButton.setEnabled(false);
				activity.smsButton.setBackgroundResource(R.drawable.btn_disenable_bg);
				// The button is disabled before the timer starts, so it cannot be pressed again
				// during the countdown; after any failed request the button stays enabled.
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

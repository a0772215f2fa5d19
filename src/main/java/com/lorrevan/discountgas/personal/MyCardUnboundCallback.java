/*
 * Handles the reply to unbinding a card from MyCardInfolActivity. Success shows a toast and
 * finishes the activity. An expired login clears the session and opens the login screen. Any other
 * server error shows its message, and a transport failure shows a network error.
 */
package com.lorrevan.discountgas.personal;

import com.melnoto.xutils.http.ResponseInfo;
import com.melnoto.xutils.http.callback.RequestCallBack;
import android.text.TextUtils;
import android.widget.Toast;

import com.melnoto.android.common.utils.JsonUtils;
import com.melnoto.xutils.exception.HttpException;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.app.DiscountGasApp;
import com.lorrevan.discountgas.http.CommonResponse;
import com.lorrevan.discountgas.http.HttpRequests;

final class MyCardUnboundCallback extends RequestCallBack<String>
{
	final MyCardInfolActivity activity;
	
	MyCardUnboundCallback(MyCardInfolActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo)
	{
		// A null responseInfo or an empty responseInfo.result is shown as a network error and is never
		// parsed.
		if (responseInfo != null && !TextUtils.isEmpty(responseInfo.result))
		{
			CommonResponse response = JsonUtils.fromJson(responseInfo.result, CommonResponse.class);
			// Success is tested before login expiry, so each response is handled by the first test
			// it passes.
			if(HttpRequests.isSuccess(response))
			{
				Toast.makeText(activity, R.string.card_unbound_success, Toast.LENGTH_SHORT).show();
				// No result is set before finishing, so the caller receives no card data back.
				activity.finish();
			}
			else if (HttpRequests.isLoginExpired(response))
			{
				DiscountGasApp.clearLoginState();
				DiscountGasApp.goToLogin(activity);
			}
			else
			{
				Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			Toast.makeText(activity, R.string.toast_net_error, Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onFailure(HttpException error, String msg)
	{
		Toast.makeText(activity, R.string.toast_net_error, Toast.LENGTH_SHORT).show();
	}

}

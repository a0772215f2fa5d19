/*
 * Parses the order list reply into a MyOrderResponse and stores its first order on the details
 * screen. A login-expired code wipes the stored login and sends the user to log in. Any other
 * error code toasts the server's message, and an empty body or a failed request toasts the network
 * error.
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
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.http.response.MyOrderResponse;

/**
 * Handles the order list reply asked for one orderId. Its first order is the one the details
 * screen shows; an empty list leaves the content hidden.
 */
final class MyOrderDetailsCallback extends RequestCallBack<String>
{
	final MyOrderDetailsActivity activity;
	
	MyOrderDetailsCallback(MyOrderDetailsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo)
	{
		if (responseInfo != null && !TextUtils.isEmpty(responseInfo.result))
		{
			MyOrderResponse response = JsonUtils.fromJson(responseInfo.result, MyOrderResponse.class);
			if(HttpRequests.isSuccess(response))
			{
				if(response.getObject() != null && !response.getObject().isEmpty())
				{
					// Stored before bindOrder runs; the stage button's listener later passes this
					// same field on as ORDER_INFO.
					activity.order = response.getObject().get(0);
					activity.bindOrder();
				}
			}
			else if (HttpRequests.isLoginExpired(response))
			{
				// Cleared before login opens, so every screen reading EXTRA_IS_LOGIN sees the user
				// as logged out.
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
			// A null or empty body counts as a network failure.
			Toast.makeText(activity, R.string.toast_net_error, Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onFailure(HttpException error, String msg)
	{
		Toast.makeText(activity, R.string.toast_net_error, Toast.LENGTH_SHORT).show();
	}

}

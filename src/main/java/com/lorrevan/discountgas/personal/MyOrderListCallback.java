package com.lorrevan.discountgas.personal;

import com.melnoto.xutils.http.ResponseInfo;
import com.melnoto.xutils.http.callback.RequestCallBack;
import android.text.TextUtils;
import android.widget.Toast;

import com.melnoto.android.common.dialog.LoadingDialog;
import com.melnoto.android.common.utils.JsonUtils;
import com.melnoto.xutils.exception.HttpException;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.app.DiscountGasApp;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.http.response.MyOrderResponse;

/**
 * Loads the orders of the current status tab. A successful reply replaces the list even when it is
 * empty, so a tab switch never shows the previous tab's orders. With delayRefresh set, run() ends
 * the pull 800 ms after either outcome.
 */
final class MyOrderListCallback extends RequestCallBack<String> implements Runnable
{
	final MyOrderActivity activity;
	final boolean delayRefresh;
	
	MyOrderListCallback(MyOrderActivity activity, boolean delay)
	{
		this.activity = activity;
		this.delayRefresh = delay;
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo)
	{
		// MyOrderActivity shows the loading dialog before each load.
		LoadingDialog.dismiss();
		if (responseInfo != null && !TextUtils.isEmpty(responseInfo.result))
		{
			MyOrderResponse response = JsonUtils.fromJson(responseInfo.result, MyOrderResponse.class);
			if (HttpRequests.isSuccess(response))
			{
				activity.orders.clear();
				if (response.getObject() != null)
				{
					activity.orders.addAll(response.getObject());
				}
				activity.orderAdapter.notifyDataSetChanged();
			}
			else if (HttpRequests.isLoginExpired(response))
			{
				// Login state is cleared before the login screen opens.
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
		
		if(delayRefresh){
			activity.orderList.postDelayed(this, 800L);
		}
	}
	
	@Override
	public void onFailure(HttpException error, String msg)
	{
		LoadingDialog.dismiss();
		Toast.makeText(activity, R.string.toast_net_error, Toast.LENGTH_SHORT).show();
		if(delayRefresh){
			activity.orderList.postDelayed(this, 800L);
		}
	}
	
	@Override
	public void run()
	{
		activity.orderList.onRefreshComplete();
	}
}

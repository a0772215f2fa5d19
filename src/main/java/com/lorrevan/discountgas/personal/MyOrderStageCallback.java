/*
 * Fills MyOrderStageActivity's stages list from a reply and, when asked, ends the pull-to-refresh.
 * The callback itself is the Runnable posted to refreshView, so each reply posts at most one
 * onRefreshComplete. A failed, empty or unsuccessful reply leaves the current stages as they are.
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
import com.lorrevan.discountgas.http.response.MyOrderStageResponse;

/**
 * Loads the stages of one order. With delayRefresh set, run() ends the pull 800 ms after either
 * outcome.
 */
final class MyOrderStageCallback extends RequestCallBack<String> implements Runnable
{
	final MyOrderStageActivity activity;
	/**
	 * When false, nothing is posted, and this class never calls run().
	 */
	final boolean delayRefresh;
	
	MyOrderStageCallback(MyOrderStageActivity activity, boolean delay)
	{
		this.activity = activity;
		this.delayRefresh = delay;
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo)
	{
		if (responseInfo != null && !TextUtils.isEmpty(responseInfo.result))
		{
			MyOrderStageResponse response = JsonUtils.fromJson(responseInfo.result, MyOrderStageResponse.class);
			if (HttpRequests.isSuccess(response))
			{
				// A success with a null object keeps the old stages, unlike MyOrderListCallback,
				// which clears its list on any success.
				if (response.getObject() != null)
				{
					// The list is cleared and refilled in place, and the adapter is told once,
					// after the refill.
					activity.stages.clear();
					activity.stages.addAll(response.getObject());
					activity.adapter.notifyDataSetChanged();
				}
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
			// Reached after every reply, login-expired and error paths included, so the pull
			// always ends 800 ms later.
			activity.refreshView.postDelayed(this, 800L);
		}
	}
	
	@Override
	public void onFailure(HttpException error, String msg)
	{
		Toast.makeText(activity, R.string.toast_net_error, Toast.LENGTH_SHORT).show();
		if(delayRefresh){
			// Same 800 ms delay as onSuccess, so a failed pull ends as slowly as a good one.
			activity.refreshView.postDelayed(this, 800L);
		}
	}
	
	@Override
	public void run()
	{
		activity.refreshView.onRefreshComplete();
	}
}

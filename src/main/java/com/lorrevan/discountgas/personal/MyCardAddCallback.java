/*
 * Handles the reply to adding a card from MyCardAddActivity. On success it raises the card count
 * kept in the stored login info, returns RESULT_OK with the new card under "CARD_INFO" when the
 * server sent one, and finishes. An expired login clears the session and opens the login screen.
 * Any other server error shows its message.
 */
package com.lorrevan.discountgas.personal;

import com.melnoto.xutils.http.ResponseInfo;
import com.melnoto.xutils.http.callback.RequestCallBack;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.melnoto.android.common.utils.JsonUtils;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.melnoto.xutils.exception.HttpException;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.app.DiscountGasApp;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.http.response.MyCardAddResponse;
import com.lorrevan.discountgas.personal.bean.LoginBean;
import com.lorrevan.discountgas.session.LoginUtils;

final class MyCardAddCallback extends RequestCallBack<String>
{
	final MyCardAddActivity activity;
	
	MyCardAddCallback(MyCardAddActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo)
	{
		// A null responseInfo or an empty body is reported as a network error and is never parsed.
		if (responseInfo != null && !TextUtils.isEmpty(responseInfo.result))
		{
			MyCardAddResponse response = JsonUtils.fromJson(responseInfo.result, MyCardAddResponse.class);
			if(HttpRequests.isSuccess(response))
			{
				Toast.makeText(activity, R.string.bound_success, Toast.LENGTH_SHORT).show();
				
				LoginBean loginBean = LoginUtils.getLoginBean(activity);

				if(loginBean != null)
				{
					// The stored count is adjusted locally rather than fetched again, so 2 becomes
					// 3; with no stored LoginBean the count is left alone.
					loginBean.setGasCardAmount(loginBean.getGasCardAmount() + 1);
					PreferenceUtils.setString(activity, "EXTRA_LOGIN_INFO", JsonUtils.toJson(loginBean));
				}
				
				// The intent is returned even without a card object, so the caller still receives
				// RESULT_OK.
				Intent intent = new Intent();
				if(response.getObject() != null){
					intent.putExtra("CARD_INFO", response.getObject());
				}
				activity.setResult(Activity.RESULT_OK, intent);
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

/*
 * Fills MyCardActivity's card list from the server reply. On success it replaces activity.cards
 * with the returned cards, writes the resulting count into the stored login info, and refreshes
 * the adapter. An expired login clears the session and opens the login screen; other errors show a
 * toast. When delayRefresh is set, both outcomes end the list's pull-to-refresh 800 ms later.
 */
package com.lorrevan.discountgas.personal;

import com.melnoto.xutils.http.ResponseInfo;
import com.melnoto.xutils.http.callback.RequestCallBack;
import android.text.TextUtils;
import android.widget.Toast;

import com.melnoto.android.common.utils.JsonUtils;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.melnoto.xutils.exception.HttpException;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.app.DiscountGasApp;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.http.response.MyCardResponse;
import com.lorrevan.discountgas.personal.bean.LoginBean;
import com.lorrevan.discountgas.session.LoginUtils;

final class MyCardListCallback extends RequestCallBack<String>
{
	final MyCardActivity activity;
	/**
	 * Set by the caller; when false, this callback leaves the refresh indicator untouched.
	 */
	final boolean delayRefresh;
	
	MyCardListCallback(MyCardActivity activity, boolean delay)
	{
		this.activity = activity;
		this.delayRefresh = delay;
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo)
	{
		if (responseInfo != null && !TextUtils.isEmpty(responseInfo.result))
		{
			MyCardResponse response = JsonUtils.fromJson(responseInfo.result, MyCardResponse.class);
			if (HttpRequests.isSuccess(response))
			{
				// A null card array leaves both the current list and the stored count unchanged.
				if (response.getObject() != null)
				{
					activity.cards.clear();
					for (int i = 0; i < response.getObject().length; ++i)
					{
						// cards with status 3 are not listed
						if(response.getObject()[i].getStatus() != 3){
							activity.cards.add(response.getObject()[i]);
						}
					}
					
					// The count is taken after filtering: four returned cards with one at status 3
					// store a count of 3.
					int cardCount = activity.cards.size();
					LoginBean loginBean = LoginUtils.getLoginBean(activity);
					if(loginBean != null)
					{
						loginBean.setGasCardAmount(cardCount);
						PreferenceUtils.setString(activity, "EXTRA_LOGIN_INFO", JsonUtils.toJson(loginBean));
					}
					
					activity.adapter.notifyDataSetChanged();
				}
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
		
		// This runs after every success branch, including an empty body, a server error and login
		// expiry.
		if(delayRefresh){
			activity.cardList.postDelayed(new MyCardListStopRefreshOnSuccess(this), 800L);
		}
	}
	
	@Override
	public void onFailure(HttpException error, String msg)
	{
		Toast.makeText(activity, R.string.toast_net_error, Toast.LENGTH_SHORT).show();
		if(delayRefresh){
			activity.cardList.postDelayed(new MyCardListStopRefreshOnError(this), 800L);
		}
	}
}

/*
 * Handles the identity-check reply for PersonalAuthlActivity. On success it reads the stored login
 * through LoginUtils and writes the name and id card from the two input fields into it. It then
 * stores it back as JSON under EXTRA_LOGIN_INFO, toasts and closes the screen. An expired login is
 * cleared and sent to the login screen. Other codes toast the server message, and a missing body
 * or transport failure shows the network error.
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
import com.lorrevan.discountgas.http.CommonResponse;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.personal.bean.LoginBean;
import com.lorrevan.discountgas.session.LoginUtils;

/**
 * Handles the authentication reply. On success the name and id card that were sent are saved into
 * the stored login, so the screen opens read-only next time, and the screen closes.
 */
final class PersonalAuthCallback extends RequestCallBack<String>
{
	final PersonalAuthlActivity activity;
	
	PersonalAuthCallback(PersonalAuthlActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo)
	{
		if (responseInfo != null && !TextUtils.isEmpty(responseInfo.result))
		{
			CommonResponse response = JsonUtils.fromJson(responseInfo.result, CommonResponse.class);
			if(HttpRequests.isSuccess(response))
			{
				// Null when no login is stored. Then nothing is saved, but the toast still shows
				// and the screen still closes.
				LoginBean loginBean = LoginUtils.getLoginBean(activity);
				if(loginBean != null)
				{
					// Read from the input fields at reply time, not from the request, so the
					// fields must still hold what was sent.
					loginBean.setRealName(activity.realNameInput.getText().toString());
					loginBean.setIdCard(activity.idCardInput.getText().toString());
					// The same key that clearLoginState empties, so logging out discards these
					// saved values.
					PreferenceUtils.setString(activity, "EXTRA_LOGIN_INFO", JsonUtils.toJson(loginBean));
				}
				Toast.makeText(activity, R.string.auth_success, Toast.LENGTH_SHORT).show();
				activity.finish();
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
	}
	
	@Override
	public void onFailure(HttpException error, String msg)
	{
		Toast.makeText(activity, R.string.toast_net_error, Toast.LENGTH_SHORT).show();
	}

}

/*
 * Handles the server reply to an exchange-code request made from ExchangeCodeActivity. A network
 * failure, or a reply with no body, shows the generic network-error toast. Otherwise the body is
 * parsed as a CommonResponse. On success it shows a toast and closes the activity; on an expired
 * login it clears the session and opens login; for any other result it shows the server's own
 * message.
 */
package com.lorrevan.discountgas.personal;

import android.text.TextUtils;
import android.widget.Toast;

import com.melnoto.android.common.utils.JsonUtils;
import com.melnoto.xutils.exception.HttpException;
import com.melnoto.xutils.http.ResponseInfo;
import com.melnoto.xutils.http.callback.RequestCallBack;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.app.DiscountGasApp;
import com.lorrevan.discountgas.http.CommonResponse;
import com.lorrevan.discountgas.http.HttpRequests;

final class ExchangeCodeCallback extends
		RequestCallBack<String> {
	/**
	 * Screen that receives the toasts and is closed on success; set once by the constructor.
	 */
	final ExchangeCodeActivity activity;

	ExchangeCodeCallback(ExchangeCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(HttpException exception, String message) {
		Toast.makeText(activity, R.string.toast_net_error,
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onSuccess(
			ResponseInfo<String> responseInfo) {
		if (responseInfo != null && !TextUtils.isEmpty(responseInfo.result)) {
			CommonResponse response = JsonUtils.fromJson(responseInfo.result,
					CommonResponse.class);
			if (HttpRequests.isSuccess(response)) {
				Toast.makeText(activity, R.string.exchange_success,
						Toast.LENGTH_SHORT).show();
				activity.finish();
			} else if (HttpRequests.isLoginExpired(response)) {
				// session no longer valid: clear it and send the user to login
				DiscountGasApp.clearLoginState();
				DiscountGasApp.goToLogin(activity);
			} else {
				Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			Toast.makeText(activity, R.string.toast_net_error,
					Toast.LENGTH_SHORT).show();
		}
	}
}

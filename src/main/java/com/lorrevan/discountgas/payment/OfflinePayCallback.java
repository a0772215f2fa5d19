/*
 * Handles the create-order reply for offline payment. On success it toasts a pay-offline message
 * and finishes the activity, with no payment SDK call. On login expiry it clears login state and
 * opens login; other errors toast the server message.
 */
package com.lorrevan.discountgas.payment;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.melnoto.android.common.utils.JsonUtils;
import com.melnoto.xutils.exception.HttpException;
import com.melnoto.xutils.http.ResponseInfo;
import com.melnoto.xutils.http.callback.RequestCallBack;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.app.DiscountGasApp;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.http.response.SubmitOrderResponse;

final class OfflinePayCallback extends RequestCallBack<String> {
	final Activity activity;

	OfflinePayCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		Toast.makeText(activity, R.string.toast_net_error, Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> rsp) {
		// A null response or an empty body counts as a network error and returns before JSON
		// parsing.
		if (rsp == null || TextUtils.isEmpty(rsp.result)) {
			Toast.makeText(activity, R.string.toast_net_error, Toast.LENGTH_SHORT)
					.show();
			return;
		}
		SubmitOrderResponse response = JsonUtils.fromJson(rsp.result,
				SubmitOrderResponse.class);
		if (HttpRequests.isSuccess(response)) {
			Toast.makeText(activity, R.string.please_pay_offline,
					Toast.LENGTH_SHORT).show();
			// The activity is closed only after the order is accepted; on any error the user stays
			// on it.
			activity.finish();
		} else if (HttpRequests.isLoginExpired(response)) {
			DiscountGasApp.clearLoginState();
			DiscountGasApp.goToLogin(activity);
		} else
			Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT)
					.show();
	}
}

/*
 * Handles the create-order reply for online payment. A successful order goes to PayManager with
 * its id, product name, description and sum as a string. A success without order data shows a
 * submit-failed toast. On login expiry it clears login state and opens login; any other error
 * toasts the server message.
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
import com.lorrevan.discountgas.pay.PayManager;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.http.response.SubmitOrderResponse;
import com.lorrevan.discountgas.personal.bean.OrderBean;

final class CreateOrderCallback extends RequestCallBack<String> {
	final Activity activity;

	CreateOrderCallback(Activity activity) {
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
			OrderBean order = response.getObject();
			// The "" + order.getSum() argument turns the sum into its string form for PayManager.
			if (order != null)
				PayManager.getInstance(activity).pay(activity,
						order.getOrderId(), order.getProductName(),
						order.getProductDesc(), "" + order.getSum());
			else
				Toast.makeText(activity, R.string.submit_order_faild,
						Toast.LENGTH_SHORT).show();
		} else if (HttpRequests.isLoginExpired(response)) {
			DiscountGasApp.clearLoginState();
			DiscountGasApp.goToLogin(activity);
		} else
			Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT)
					.show();
	}
}

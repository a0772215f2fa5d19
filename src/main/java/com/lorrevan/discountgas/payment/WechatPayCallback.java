/*
 * Handles the create-order reply for WeChat payment. A successful order goes to WxPayManager.pay
 * with its id, description and sum, plus a PayResultRelay wrapping this callback. A success
 * without order data shows a submit-failed toast. On login expiry it shows a token-error toast,
 * then clears login state and opens login. Any other error toasts the server message.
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
import com.lorrevan.discountgas.personal.bean.OrderBean;
import com.lorrevan.discountgas.wxpay.WxPayManager;

final class WechatPayCallback extends RequestCallBack<String> {
	final Activity activity;

	WechatPayCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		Toast.makeText(activity, R.string.toast_net_error, Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> rsp) {
		// A null or empty body counts as a network error and returns before JSON parsing.
		if (rsp.result == null || TextUtils.isEmpty(rsp.result))
		{
			Toast.makeText(activity, R.string.toast_net_error, Toast.LENGTH_SHORT)
					.show();
			return;
		}
		SubmitOrderResponse response = JsonUtils.fromJson(rsp.result,
				SubmitOrderResponse.class);
		if (HttpRequests.isSuccess(response)) {
			OrderBean order = response.getObject();
			if (order != null) {
				// Unlike CreateOrderCallback, the product name is not sent, and the sum goes
				// through as getSum returns it rather than as a string.
				WxPayManager.getInstance(activity).pay(activity,
						order.getOrderId(), order.getProductDesc(),
						order.getSum(), new PayResultRelay(this));
			} else {
				Toast.makeText(activity, R.string.submit_order_faild,
						Toast.LENGTH_SHORT).show();
			}
		} else if (HttpRequests.isLoginExpired(response)) {
			Toast.makeText(activity, R.string.login_token_error,
					Toast.LENGTH_SHORT).show();
			DiscountGasApp.clearLoginState();
			DiscountGasApp.goToLogin(activity);
		} else
			Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT)
					.show();
	}
}

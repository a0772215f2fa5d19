/*
 * Fills SubGasMealActivity's list of sub-meal options from the server reply. On success the list
 * is cleared and refilled in server order. If the activity has no selection yet, the first entry
 * becomes the selection, and the month, discount and amount buttons and the price are set from it,
 * the same steps SubMealMonthSelectListener takes on a pick. An expired login clears the stored
 * state and sends the user to login, and other errors show the server message.
 */
package com.lorrevan.discountgas.home;

import android.text.TextUtils;
import android.widget.Toast;

import com.melnoto.android.common.utils.JsonUtils;
import com.melnoto.xutils.exception.HttpException;
import com.melnoto.xutils.http.ResponseInfo;
import com.melnoto.xutils.http.callback.RequestCallBack;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.app.DiscountGasApp;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.http.response.SubGasMealResponse;

import java.math.BigDecimal;

/**
 * 加油套餐列表响应回调类
 */
final class SubGasMealCallback extends RequestCallBack<String> {

	final SubGasMealActivity activity;

	SubGasMealCallback(SubGasMealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException e, String errorMsg) {
		Toast.makeText(activity, R.string.toast_net_error, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		if (null == responseInfo || TextUtils.isEmpty(responseInfo.result)) {
			Toast.makeText(activity, R.string.toast_net_error, Toast.LENGTH_SHORT).show();
			return;
		}

		SubGasMealResponse response = JsonUtils.fromJson(responseInfo.result, SubGasMealResponse.class);
		if (HttpRequests.isSuccess(response)) {
			// Cleared before refilling so a repeated request does not duplicate entries. A null or
			// empty object list leaves it empty.
			activity.subMealList.clear();

			if (response.getObject() != null && !response.getObject().isEmpty()) {
				for (int i = 0; i < response.getObject().size(); i++) {
					if (0 == i) {
						// A selection that already exists is kept across reloads, so entry 0 is
						// picked only when nothing is selected yet.
						if (null == activity.subMealBean) {
							activity.subMealBean = response.getObject().get(i);
							activity.monthButton.setText(activity.subMealBean.getMonth() + activity.getString(R.string.month));
							// The discount is shown times ten to two places, rounded half up: 0.8
							// becomes 8.00.
							activity.saleButton.setText(new BigDecimal(activity.subMealBean.getDiscount() * 10.0).setScale(2, BigDecimal.ROUND_HALF_UP) + activity.getString(R.string.sale));
							activity.quantity = response.getObject().get(0).getDefaultAmount();
							activity.rechargeMoneyButton.setText("\uffe5" + activity.quantity * activity.mealBean.getPrice());
							activity.recalculatePrice();
						}
					}
					activity.subMealList.add(response.getObject().get(i));
				}
			}
		} else if (HttpRequests.isLoginExpired(response)) {
			DiscountGasApp.clearLoginState();
			DiscountGasApp.goToLogin(activity);
		} else {
			Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}

}

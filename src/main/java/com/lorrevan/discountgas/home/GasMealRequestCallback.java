/*
 * Turns the product-list response into the activity's meal list and adapter. When the response
 * succeeds and its product list is not empty, the code replaces activity.meals and installs a new
 * MealAdapter over it, together with an Intent that carries the gas card only when that card is
 * complete. An expired login clears the stored login state and opens login. Any other server
 * failure shows the server's message, while an empty or missing body shows the network-error
 * toast.
 */
package com.lorrevan.discountgas.home;

import com.melnoto.xutils.http.ResponseInfo;
import com.melnoto.xutils.http.callback.RequestCallBack;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.melnoto.android.common.utils.JsonUtils;
import com.melnoto.xutils.exception.HttpException;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.app.DiscountGasApp;
import com.lorrevan.discountgas.home.adapter.MealAdapter;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.http.response.GasMealResponse;

/**
 * Handles the product-list response for GasMealActivity. When refreshOnFinish is true, a follow-up
 * is posted to the list view 800 ms after either outcome.
 */
final class GasMealRequestCallback extends RequestCallBack<String> {

	final GasMealActivity activity;
	final boolean refreshOnFinish;

	GasMealRequestCallback(GasMealActivity activity, boolean refreshOnFinish) {
		this.activity = activity;
		this.refreshOnFinish = refreshOnFinish;
	}

	@Override
	public final void onFailure(HttpException error, String msg) {
		// Errors always toast. After a failure the follow-up is GasMealStopRefreshOnError;
		// after a response it is GasMealStopRefreshOnSuccess.
		Toast.makeText(activity, R.string.toast_net_error, Toast.LENGTH_SHORT).show();

		if (refreshOnFinish) {
			activity.listView.postDelayed(new GasMealStopRefreshOnError(this), 800L);
		}
	}

	@Override
	public final void onSuccess(ResponseInfo<String> responseInfo) {
		if (responseInfo == null || TextUtils.isEmpty(responseInfo.result)) {
			Toast.makeText(activity, R.string.toast_net_error, Toast.LENGTH_SHORT).show();
		} else {
			GasMealResponse response = JsonUtils.fromJson(responseInfo.result, GasMealResponse.class);
			if (HttpRequests.isSuccess(response)) {
				// An empty or missing product list leaves the current meals and adapter as they
				// were.
				if (response.getObject() != null && response.getObject().getProductList() != null && !response.getObject().getProductList().isEmpty()) {

					// Clearing first makes a refresh replace the list rather than add to it.
					activity.meals.clear();
					for (int i = 0; i < response.getObject().getProductList().size(); i++) {
						activity.meals.add(response.getObject().getProductList().get(i));
					}

					Intent gasCardData = new Intent();
					// The card goes into CARD_INFO only if company, account, owner and phone are
					// all non-empty and gasId, userId and status are all non-zero. Otherwise the
					// adapter gets an Intent with no extras.
					if (response.getObject().getGasCard() != null && !TextUtils.isEmpty(response.getObject().getGasCard().getCompany()) && !TextUtils.isEmpty(response.getObject().getGasCard().getGasAccount()) && !TextUtils.isEmpty(response.getObject().getGasCard().getOwner()) && !TextUtils.isEmpty(response.getObject().getGasCard().getPhone()) && response.getObject().getGasCard().getGasId() != 0 && response.getObject().getGasCard().getUserId() != 0 && response.getObject().getGasCard().getStatus() != 0) {
						gasCardData.putExtra("CARD_INFO", response.getObject().getGasCard());
					}

					// A new adapter is built on each successful load rather than notifying the old
					// one.
					activity.adapter = new MealAdapter(activity, activity.meals, gasCardData);
					activity.listView.setAdapter(activity.adapter);
				}
			} else {
				if (HttpRequests.isLoginExpired(response)) {
					DiscountGasApp.clearLoginState();
					DiscountGasApp.goToLogin(activity);
				} else {
					Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}
		}

		// Every branch above reaches this point, so the delayed follow-up is posted even after an
		// empty body or a server error.
		if (refreshOnFinish) {
			activity.listView.postDelayed(new GasMealStopRefreshOnSuccess(this), 800L);
		}
	}

}

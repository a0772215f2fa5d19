/*
 * Fills the recharge screen from the meal-package response. It may adopt the returned gas card,
 * fills the meal list and preselects the first meal, or handles an expired login or an error
 * message. refreshCardView runs at the end of every onSuccess path, including empty and error
 * responses, while onFailure only shows a toast.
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
import com.lorrevan.discountgas.http.response.GasMealResponse;

/**
 * 充值优惠套餐加载回调
 */
final class GasMealLoadCallback extends RequestCallBack<String> {

	final GasRechargeActivity activity;

	GasMealLoadCallback(GasRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(HttpException e, String error) {
		Toast.makeText(activity, R.string.toast_net_error, Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onSuccess(ResponseInfo<String> responseInfo) {
		if (responseInfo != null && !TextUtils.isEmpty(responseInfo.result)) {
			GasMealResponse resp = JsonUtils.fromJson(responseInfo.result, GasMealResponse.class);
			if (HttpRequests.isSuccess(resp)) {
				// Cleared only on a successful response, so a failure keeps the previous list that
				// MealSelectListener indexes.
				activity.meals.clear();
				if (resp.getObject() != null) {
					// The card counts only when its id is non-zero and company, account and owner
					// are all non-empty, and it never replaces a card already selected.
					if (resp.getObject().getGasCard() != null && resp.getObject().getGasCard().getGasId() != 0 &&
							!TextUtils.isEmpty(resp.getObject().getGasCard().getCompany()) && !TextUtils.isEmpty(resp.getObject().getGasCard().getGasAccount()) &&
							!TextUtils.isEmpty(resp.getObject().getGasCard().getOwner())) {
						if (activity.selectedCard == null) {
							activity.selectedCard = resp.getObject().getGasCard();
						}
					}
					if (resp.getObject().getProductList() != null && !resp.getObject().getProductList().isEmpty()) {
						for (int i = 0; i < resp.getObject().getProductList().size(); i++) {
							// Only the first product is preselected, and only when no meal is
							// chosen yet: its price is shown after the full-width yen sign and the
							// amount is recomputed. Every product, the first included, is still
							// added to meals.
							if (i == 0 && activity.selectedMeal == null) {
								activity.selectedMeal = resp.getObject().getProductList().get(i);
								activity.rechargeMoneyButton.setText("\uffe5" + activity.selectedMeal.getPrice());
								activity.refreshAmount();
							}
							activity.meals.add(resp.getObject().getProductList().get(i));
						}
					}
				}
			} else if (HttpRequests.isLoginExpired(resp)) {
				// Clears the stored login state before sending the user to log in.
				DiscountGasApp.clearLoginState();
				DiscountGasApp.goToLogin(activity);
			} else {
				Toast.makeText(activity, resp.getMsg(), Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity, R.string.toast_net_error, Toast.LENGTH_SHORT).show();
		}

		activity.refreshCardView();
	}

}

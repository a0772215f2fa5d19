/*
 * Handles the hot-product reply for HotFragment. On success with a non-empty product list, it
 * copies the products into meals and installs a new MealAdapter. On login expiry it clears login
 * state and opens login; other errors show a toast. When the request came from a pull, each
 * outcome posts a stop-refresh runnable 800 ms later.
 */
package com.lorrevan.discountgas.hot;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.melnoto.android.common.utils.JsonUtils;
import com.melnoto.xutils.exception.HttpException;
import com.melnoto.xutils.http.ResponseInfo;
import com.melnoto.xutils.http.callback.RequestCallBack;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.app.DiscountGasApp;
import com.lorrevan.discountgas.home.adapter.MealAdapter;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.http.response.GasMealResponse;

final class ProductListCallback extends RequestCallBack<String> {
	final HotFragment fragment;
	final boolean refreshing;

	ProductListCallback(HotFragment fragment, boolean refreshing) {
		this.fragment = fragment;
		this.refreshing = refreshing;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		Toast.makeText(fragment.getActivity(), R.string.toast_net_error,
				Toast.LENGTH_SHORT).show();
		if (refreshing) {
			// postDelayed on the view runs StopRefreshOnError on the UI thread after 800 ms.
			fragment.listView.postDelayed(new StopRefreshOnError(this), 800);
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> rsp) {
		if (rsp == null || TextUtils.isEmpty(rsp.result)) {
			Toast.makeText(fragment.getActivity(), R.string.toast_net_error,
					Toast.LENGTH_SHORT).show();
		} else {
			GasMealResponse response = JsonUtils.fromJson(rsp.result,
					GasMealResponse.class);
			if (HttpRequests.isSuccess(response)) {
				// A missing or empty product list leaves meals and the current adapter untouched,
				// so the products already shown stay on screen.
				if (response.getObject() != null
						&& response.getObject().getProductList() != null
						&& !response.getObject().getProductList().isEmpty()) {
					// Cleared before refilling so that a reload replaces the list rather than
					// appending to it.
					fragment.meals.clear();
					for (int i = 0; i < response.getObject().getProductList()
							.size(); i++) {
						fragment.meals.add(response.getObject().getProductList()
								.get(i));
					}
					// The intent always reaches MealAdapter. It carries CARD_INFO only when the
					// gas card exists, its four string fields are non-empty, and gasId, userId and
					// status are all non-zero.
					Intent intent = new Intent();
					if (response.getObject().getGasCard() != null
							&& !TextUtils.isEmpty(response.getObject()
									.getGasCard().getCompany())
							&& !TextUtils.isEmpty(response.getObject()
									.getGasCard().getGasAccount())
							&& !TextUtils.isEmpty(response.getObject()
									.getGasCard().getOwner())
							&& !TextUtils.isEmpty(response.getObject()
									.getGasCard().getPhone())
							&& response.getObject().getGasCard().getGasId() != 0
							&& response.getObject().getGasCard().getUserId() != 0
							&& response.getObject().getGasCard().getStatus() != 0) {
						intent.putExtra("CARD_INFO", response.getObject()
								.getGasCard());
					}
					fragment.adapter = new MealAdapter(fragment.getActivity(),
							fragment.meals, intent);
					fragment.listView.setAdapter(fragment.adapter);
				}
			} else if (HttpRequests.isLoginExpired(response)) {
				DiscountGasApp.clearLoginState();
				DiscountGasApp.goToLogin(fragment.getActivity());
			} else {
				Toast.makeText(fragment.getActivity(), response.getMsg(),
						Toast.LENGTH_SHORT).show();
			}
		}
		// Reached on every onSuccess path, including an empty body and error replies, so a pull
		// always ends.
		if (refreshing) {
			fragment.listView.postDelayed(new StopRefreshOnSuccess(this), 800);
		}
	}
}

/*
 * Receives the text result of MyMsgActivity's message request and parses it as a MyMsgResponse. On
 * success with rows, it replaces the contents of the activity's msgs list and tells msgAdapter to
 * redraw. An expired login clears the login state and opens login. Other server errors, and empty
 * or failed replies, show a toast. When fromRefresh is set, every outcome posts a Runnable on
 * msgList.
 */
package com.lorrevan.discountgas.personal;

import com.melnoto.xutils.http.ResponseInfo;
import com.melnoto.xutils.http.callback.RequestCallBack;
import android.text.TextUtils;
import android.widget.Toast;

import com.melnoto.android.common.utils.JsonUtils;
import com.melnoto.xutils.exception.HttpException;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.app.DiscountGasApp;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.http.response.MyMsgResponse;

/**
 * Handles the result of the message list request. fromRefresh records whether a pull gesture
 * started it, and only then is the list's onRefreshComplete() scheduled afterwards.
 */
final class MyMsgResponseCallback extends
		RequestCallBack<String> {
	final boolean fromRefresh;

	final MyMsgActivity activity;

	MyMsgResponseCallback(MyMsgActivity activity, boolean fromRefresh) {
		this.activity = activity;
		this.fromRefresh = fromRefresh;
	}

	@Override
	public final void onFailure(HttpException error, String msg) {
		Toast.makeText(activity, R.string.toast_net_error,
				Toast.LENGTH_SHORT).show();
		// Both the failure path and the success path wait the same 800 ms before calling onRefreshComplete().
		if (fromRefresh) {
			activity.msgList.postDelayed(new DelayedStopRefreshOnError(
					MyMsgResponseCallback.this), 800);
		}
	}

	@Override
	public final void onSuccess(
			ResponseInfo<String> response) {
		// A null response or an empty body gets the same network-error toast as onFailure.
		if (response != null && !TextUtils.isEmpty(response.result)) {
			MyMsgResponse rsp = JsonUtils.fromJson(response.result,
					MyMsgResponse.class);
			if (HttpRequests.isSuccess(rsp)) {
				// A missing or empty row list leaves msgs and the adapter untouched, so the
				// messages already shown stay on screen.
				if (rsp.getObject() != null
						&& rsp.getObject().getRows() != null
						&& !rsp.getObject().getRows().isEmpty()) {
					// Clearing first means the rows replace the list rather than add to it. For
					// example, a second load of 3 rows leaves exactly 3 items, not 6.
					activity.msgs.clear();
					for (int i = 0; i < rsp.getObject().getRows()
							.size(); i++) {
						activity.msgs.add(rsp.getObject().getRows()
								.get(i));
					}
					activity.msgAdapter.notifyDataSetChanged();
				}
			} else if (HttpRequests.isLoginExpired(rsp)) {
				DiscountGasApp.clearLoginState();
				DiscountGasApp.goToLogin(activity);
			} else {
				// Any reply that is neither a success nor an expired login shows the server's own
				// message text.
				Toast.makeText(activity, rsp.getMsg(),
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity, R.string.toast_net_error,
					Toast.LENGTH_SHORT).show();
		}
		// This runs after every branch above, so the pull indicator also stops after an expired
		// login, a server error or an empty body.
		if (fromRefresh) {
			activity.msgList.postDelayed(new DelayedStopRefreshOnSuccess(
					MyMsgResponseCallback.this), 800);
		}
	}
}

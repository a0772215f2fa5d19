/*
 * Counts unread messages in the user's message list and switches the home message icon between its
 * unread and empty versions. Failures, empty bodies, unsuccessful responses and empty row lists
 * change nothing, so the icon and count keep their previous values.
 */
package com.lorrevan.discountgas.home;

import android.text.TextUtils;

import com.melnoto.android.common.utils.JsonUtils;
import com.melnoto.xutils.exception.HttpException;
import com.melnoto.xutils.http.ResponseInfo;
import com.melnoto.xutils.http.callback.RequestCallBack;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.http.response.MyMsgResponse;
import com.lorrevan.discountgas.personal.bean.MsgInfoBean;

final class NewsCountCallback extends RequestCallBack<String> {

	final HomeFragment fragment;
	
	NewsCountCallback(HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onFailure(HttpException e, String msg) {
	}

	@Override
	public final void onSuccess(ResponseInfo<String> result) {
		if (result != null && !TextUtils.isEmpty(result.result)) {
			MyMsgResponse resp = JsonUtils.fromJson(result.result, MyMsgResponse.class);
			if (HttpRequests.isSuccess(resp)) {
				if (resp.getObject() != null && resp.getObject().getRows() != null && !resp.getObject().getRows().isEmpty()) {
					// Reset before counting so that repeated resumes do not add up; only rows with
					// status 0 are counted, so statuses 0, 1, 0 give 2.
					fragment.unreadMsgCount = 0;
					for (int i = 0; i < resp.getObject().getRows().size(); i++) {
						MsgInfoBean info = resp.getObject().getRows().get(i);
						if (info.getStatus() == 0) {
							fragment.unreadMsgCount += 1;
						}
					}
					
					// Any unread row shows icon_msg; otherwise the button shows icon_no_msg, the
					// icon createView starts with.
					if (fragment.unreadMsgCount > 0) {
						fragment.msgButton.setCompoundDrawablesWithIntrinsicBounds(null, null, fragment.getResources().getDrawable(R.drawable.icon_msg), null);
					} else {
						fragment.msgButton.setCompoundDrawablesWithIntrinsicBounds(null, null, fragment.getResources().getDrawable(R.drawable.icon_no_msg), null);
					}
				}
			}
		}
	}

}

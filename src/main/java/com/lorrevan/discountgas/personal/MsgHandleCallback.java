/*
 * Receives the outcome of a string request for a MsgHandleActivity; both callbacks have empty
 * bodies, so neither success nor failure changes anything on screen.
 */
package com.lorrevan.discountgas.personal;

import com.melnoto.xutils.http.ResponseInfo;
import com.melnoto.xutils.http.callback.RequestCallBack;
import com.melnoto.xutils.exception.HttpException;

final class MsgHandleCallback extends RequestCallBack<String> {

	final MsgHandleActivity activity;

	MsgHandleCallback(MsgHandleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {

	}

	@Override
	public void onFailure(HttpException error, String msg) {

	}

}

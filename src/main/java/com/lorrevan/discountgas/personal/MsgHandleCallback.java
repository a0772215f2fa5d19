package com.lorrevan.discountgas.personal;

import com.melnoto.xutils.exception.HttpException;
import com.melnoto.xutils.http.a.d;
import com.melnoto.xutils.http.f;

/**
 * Request callback holding a MsgHandleActivity. Neither handler touches it.
 */
final class MsgHandleCallback extends d<String> {

	final MsgHandleActivity activity;

	MsgHandleCallback(MsgHandleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(f<String> responseInfo) {

	}

	@Override
	public void a(HttpException error, String msg) {

	}

}

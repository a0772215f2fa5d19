// Stand-in for xUtils' RequestCallBack (the outside HTTP library under com.melnoto.xutils).
package com.melnoto.xutils.http.callback;

import com.melnoto.xutils.exception.HttpException;
import com.melnoto.xutils.http.ResponseInfo;
import com.melnoto.xutils.http.a.d;
import com.melnoto.xutils.http.f;

/**
 * The readable twin of d: its a(...) hand on to onSuccess and onFailure. Called on the main thread.
 */
public abstract class RequestCallBack<T> extends d<T> {
	public void onStart() {
	}

	public void onLoading(long total, long current) {
	}

	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	public abstract void onFailure(HttpException error, String msg);

	@Override
	public void a(f<T> responseInfo) {
		onSuccess((ResponseInfo<T>) responseInfo);
	}

	@Override
	public void a(HttpException error, String msg) {
		onFailure(error, msg);
	}
}

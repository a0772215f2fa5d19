// Stand-in for xUtils' RequestCallBack (the outside HTTP library under com.melnoto.xutils).
package com.melnoto.xutils.http.callback;

import com.melnoto.xutils.exception.HttpException;
import com.melnoto.xutils.http.ResponseInfo;

/**
 * Called on the main thread.
 */
public abstract class RequestCallBack<T> {
	public void onStart() {
	}

	public void onLoading(long total, long current) {
	}

	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	public abstract void onFailure(HttpException error, String msg);
}

// Stand-in for xUtils' RequestCallBack under its short name d (the outside HTTP library under com.melnoto.xutils).
package com.melnoto.xutils.http.a;

import com.melnoto.xutils.exception.HttpException;
import com.melnoto.xutils.http.f;

/**
 * Called on the main thread.
 */
public abstract class d<T> {
	/**
	 * onSuccess.
	 */
	public abstract void a(f<T> responseInfo);

	/**
	 * onFailure.
	 */
	public abstract void a(HttpException error, String msg);
}

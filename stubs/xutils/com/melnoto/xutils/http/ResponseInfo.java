// Stand-in for xUtils' ResponseInfo (the outside HTTP library under com.melnoto.xutils).
package com.melnoto.xutils.http;

public class ResponseInfo<T> {
	/**
	 * The result: the reply body, or the downloaded file.
	 */
	public T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}

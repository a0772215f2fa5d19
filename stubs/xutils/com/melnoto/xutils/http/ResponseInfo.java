// Stand-in for xUtils' ResponseInfo (the outside HTTP library under com.melnoto.xutils).
package com.melnoto.xutils.http;

public class ResponseInfo<T> extends f<T> {
	public T result;

	public ResponseInfo(T result) {
		this.result = result;
		this.a = result;
	}
}

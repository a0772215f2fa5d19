// Stand-in for xUtils' ResponseInfo under its short name f (the outside HTTP library under com.melnoto.xutils).
package com.melnoto.xutils.http;

public class f<T> {
	/**
	 * The result: the reply body, or the downloaded file.
	 */
	public T a;
}

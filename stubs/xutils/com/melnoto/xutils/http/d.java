// Stand-in for xUtils' RequestParams under its short name d (the outside HTTP library under com.melnoto.xutils).
package com.melnoto.xutils.http;

public class d extends RequestParams {
	/**
	 * addQueryStringParameter.
	 */
	public void a(String name, String value) {
		add(queryParams, name, value);
	}

	/**
	 * addBodyParameter.
	 */
	public void b(String name, String value) {
		add(bodyParams, name, value);
	}
}

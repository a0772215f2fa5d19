// Stand-in for xUtils' RequestParams (the outside HTTP library under com.melnoto.xutils).
package com.melnoto.xutils.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {
	private final List<String> queryParams = new ArrayList<String>();
	private final List<String> bodyParams = new ArrayList<String>();

	private static void add(List<String> params, String name, String value) {
		try {
			params.add(URLEncoder.encode(name, "UTF-8") + "="
					+ URLEncoder.encode(value == null ? "" : value, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public void addQueryStringParameter(String name, String value) {
		add(queryParams, name, value);
	}

	public void addBodyParameter(String name, String value) {
		add(bodyParams, name, value);
	}

	/**
	 * The query parameters, form-encoded in UTF-8; the body parameters follow them when withBody
	 * is true.
	 */
	public String getQueryString(boolean withBody) {
		List<String> params = new ArrayList<String>(queryParams);
		if (withBody) {
			params.addAll(bodyParams);
		}
		return join(params);
	}

	/**
	 * The body parameters, form-encoded in UTF-8.
	 */
	public String getBodyString() {
		return join(bodyParams);
	}

	private static String join(List<String> params) {
		StringBuilder sb = new StringBuilder();
		for (String param : params) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(param);
		}
		return sb.toString();
	}
}

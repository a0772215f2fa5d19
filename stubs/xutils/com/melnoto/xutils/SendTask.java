// Part of the stand-in for xUtils' HttpUtils (the outside HTTP library under com.melnoto.xutils).
package com.melnoto.xutils;

import com.melnoto.xutils.exception.HttpException;
import com.melnoto.xutils.http.RequestParams;
import com.melnoto.xutils.http.ResponseInfo;
import com.melnoto.xutils.http.callback.RequestCallBack;
import com.melnoto.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Runs one request on a worker thread and posts the answer to the main thread.
 */
final class SendTask implements Runnable {
	private final HttpUtils utils;
	private final HttpMethod method;
	private final String url;
	private final RequestParams params;
	private final RequestCallBack<?> callback;

	SendTask(HttpUtils utils, HttpMethod method, String url, RequestParams params, RequestCallBack<?> callback) {
		this.utils = utils;
		this.method = method;
		this.url = url;
		this.params = params;
		this.callback = callback;
	}

	@Override
	public void run() {
		Delivery delivery = new Delivery(callback, null);
		try {
			String query = params == null ? "" : params.getQueryString(method == HttpMethod.GET);
			// Every call goes to the network; by default, xUtils answers a repeated GET from its
			// in-memory cache for up to a minute.
			HttpURLConnection conn = utils.open(query.length() == 0 ? url
					: url + (url.indexOf('?') < 0 ? "?" : "&") + query);
			try {
				if (method == HttpMethod.POST) {
					byte[] body = (params == null ? "" : params.getBodyString()).getBytes("UTF-8");
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type",
							"application/x-www-form-urlencoded; charset=UTF-8");
					conn.setFixedLengthStreamingMode(body.length);
					OutputStream out = conn.getOutputStream();
					out.write(body);
					out.close();
				}
				int status = conn.getResponseCode();
				if (status / 100 != 2) {
					delivery.failure(new HttpException(status, conn.getResponseMessage()),
							conn.getResponseMessage());
				} else {
					delivery.success(new ResponseInfo<Object>(read(conn.getInputStream())));
				}
			} finally {
				conn.disconnect();
			}
		} catch (IOException e) {
			delivery.failure(new HttpException(0, e.getMessage()), e.getMessage());
		}
		utils.handler.post(delivery);
	}

	private static String read(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}

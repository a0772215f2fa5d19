// Stand-in for xUtils' HttpUtils (the outside HTTP library under com.melnoto.xutils): real HTTP with
// HttpURLConnection on a worker thread, callbacks on the main thread.
package com.melnoto.xutils;

import android.os.Handler;
import android.os.Looper;

import com.melnoto.xutils.http.HttpHandler;
import com.melnoto.xutils.http.RequestParams;
import com.melnoto.xutils.http.callback.RequestCallBack;
import com.melnoto.xutils.http.client.HttpRequest.HttpMethod;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
	private final int timeout;
	final Handler handler = new Handler(Looper.getMainLooper());

	public HttpUtils(int timeout) {
		this.timeout = timeout;
	}

	/**
	 * GET sends every parameter in the query; POST sends the query parameters in the URL and the
	 * body parameters form-encoded in the body. The callback gets the reply body as a String.
	 */
	public void send(HttpMethod method, String url, RequestParams params, RequestCallBack<?> callback) {
		new Thread(new SendTask(this, method, url, params, callback)).start();
	}

	/**
	 * Writes the reply body to target; the callback's result is the File.
	 */
	public HttpHandler<File> download(String url, String target, RequestCallBack<File> callback) {
		HttpHandler<File> httpHandler = new HttpHandler<File>();
		new Thread(new DownloadTask(this, httpHandler, url, new File(target), callback)).start();
		return httpHandler;
	}

	HttpURLConnection open(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(timeout);
		conn.setReadTimeout(timeout);
		return conn;
	}
}

// Part of the stand-in for xUtils' HttpUtils (the outside HTTP library under com.melnoto.xutils).
package com.melnoto.xutils;

import com.melnoto.xutils.exception.HttpException;
import com.melnoto.xutils.http.HttpHandler;
import com.melnoto.xutils.http.ResponseInfo;
import com.melnoto.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Downloads one file on a worker thread, posting onStart, onLoading and the end to the main
 * thread. It stops when the handler is cancelled.
 */
final class DownloadTask implements Runnable {
	private final HttpUtils utils;
	private final HttpHandler<File> httpHandler;
	private final String url;
	private final File target;
	private final RequestCallBack<File> callback;

	DownloadTask(HttpUtils utils, HttpHandler<File> httpHandler, String url, File target,
			RequestCallBack<File> callback) {
		this.utils = utils;
		this.httpHandler = httpHandler;
		this.url = url;
		this.target = target;
		this.callback = callback;
	}

	@Override
	public void run() {
		utils.handler.post(new Delivery(callback, httpHandler).start());
		Delivery end = new Delivery(callback, httpHandler);
		try {
			HttpURLConnection conn = utils.open(url);
			try {
				int status = conn.getResponseCode();
				if (status / 100 != 2) {
					end.failure(new HttpException(status, conn.getResponseMessage()),
							conn.getResponseMessage());
				} else {
					copy(conn.getInputStream(), conn.getContentLength());
					end.success(new ResponseInfo<Object>(target));
				}
			} finally {
				conn.disconnect();
			}
		} catch (IOException e) {
			end.failure(new HttpException(0, e.getMessage()), e.getMessage());
		}
		utils.handler.post(end);
	}

	private void copy(InputStream in, long total) throws IOException {
		OutputStream out = new FileOutputStream(target);
		try {
			byte[] buffer = new byte[8192];
			long current = 0;
			int n;
			while (!httpHandler.isCancelled() && (n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
				current += n;
				// Each chunk read, of up to 8192 bytes, posts its own onLoading with no
				// throttling; xUtils limits these calls to the callback's rate, about once a
				// second by default.
				utils.handler.post(new Delivery(callback, httpHandler).loading(total, current));
			}
		} finally {
			out.close();
			in.close();
		}
	}
}

/*
 * Downloads a file to a path unless a file already there matches a given digest, and it also sends
 * plain GET and POST requests. Each call builds a new HttpUtils with the current timeout, so
 * changing the public timeout affects only later requests.
 */
package com.melnoto.android.common.net;

import com.melnoto.xutils.http.callback.RequestCallBack;
import android.util.Log;

import com.melnoto.digest.FileDigest;
import com.melnoto.xutils.HttpUtils;
import com.melnoto.xutils.http.HttpHandler;
import com.melnoto.xutils.http.RequestParams;
import com.melnoto.xutils.http.client.HttpRequest.HttpMethod;

import java.io.File;

public class FileDownloader {

	static final String LOG_TAG = FileDownloader.class.getName();
	public static int timeout = 30 * 1000;

	/**
	 * Deletes any leftover temp file and the existing target before starting, so the download
	 * begins with neither file present.
	 */
	private static HttpHandler<File> startDownload(final String url,
			final String filePath, DownloadListener listener) {
		File file = new File(filePath + ".tmp");
		if (file.exists())
			file.delete();
		file = new File(filePath);
		if (file.exists())
			file.delete();

		// downloads into "<filePath>.tmp"; the callback moves it to filePath on success
		HttpUtils http = new HttpUtils(timeout);
		return http.download(url, filePath + ".tmp", new FileDownloadCallback(
				listener, filePath));
	}

	public static HttpHandler<File> download(final String url,
			final String filePath, String code, DownloadListener listener) {
		File file = new File(filePath);
		if (!file.exists()) {
			return startDownload(url, filePath, listener);
		} else {
			// Files under 4 GiB use digest and larger ones use digestLargeFile. The limit is
			// 1024*1024*1024*4L = 4,294,967,296 bytes; the L makes the product a long.
			String fileCode = !file.exists() ? "" : (file
					.length() < 1024 * 1024 * 1024 * 4L ? FileDigest.digest(file)
					: FileDigest.digestLargeFile(file));
			// A null or different code forces a fresh download. A match reports success at once,
			// calls no onStart, and returns a null handler.
			if (fileCode.equals(code)) {
				if (listener != null)
					listener.onFinished(true);
				Log.d(LOG_TAG, filePath + " is exists");
				return null;
			} else {
				return startDownload(url, filePath, listener);
			}
		}
	}

	public static void get(String url, RequestParams params, RequestCallBack<?> callback) {
		HttpUtils http = new HttpUtils(timeout);
		http.send(HttpMethod.GET, url, params, callback);
	}

	public static void post(String url, RequestParams params, RequestCallBack<?> callback) {
		HttpUtils http = new HttpUtils(timeout);
		http.send(HttpMethod.POST, url, params, callback);
	}

}

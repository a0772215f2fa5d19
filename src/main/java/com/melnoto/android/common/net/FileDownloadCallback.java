/*
 * Adapts download events to a DownloadListener, which may be null. The download writes to the path
 * plus ".tmp". Only onSuccess moves that file onto the path and reports true. onFailure logs the
 * error and reports false, leaving the temp file for the next startDownload to delete.
 */
package com.melnoto.android.common.net;

import android.util.Log;

import com.melnoto.android.common.utils.FileUtils;
import com.melnoto.xutils.exception.HttpException;
import com.melnoto.xutils.http.ResponseInfo;
import com.melnoto.xutils.http.callback.RequestCallBack;

import java.io.File;

final class FileDownloadCallback extends RequestCallBack<File> {
	private final DownloadListener listener;
	private final String path;

	FileDownloadCallback(DownloadListener listener, String path) {
		this.listener = listener;
		this.path = path;
	}

	@Override
	public final void onStart() {
		if (this.listener != null) {
			this.listener.onStart();
		}
	}

	@Override
	public final void onLoading(long total, long current) {
		if (this.listener != null) {
			this.listener.onProgress(total, current);
		}
	}

	@Override
	public final void onFailure(HttpException error, String msg) {
		Log.d(FileDownloader.LOG_TAG, "download " + this.path + " faild by："
				+ msg);
		if (this.listener != null) {
			this.listener.onFinished(false);
		}
	}

	@Override
	public final void onSuccess(ResponseInfo<File> responseInfo) {
		// The move happens before onFinished(true), so the listener finds the file at its final
		// path.
		FileUtils.moveFile(this.path + ".tmp", this.path);
		if (this.listener != null) {
			this.listener.onFinished(true);
		}
		Log.d(FileDownloader.LOG_TAG, "download " + this.path + " success");
	}
}

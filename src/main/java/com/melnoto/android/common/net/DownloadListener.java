package com.melnoto.android.common.net;

/**
 * onFinished(true) can arrive without onStart when the file already matches.
 */
public interface DownloadListener {
	/**
	 * download start
	 */
	public void onStart();

	/**
	 * download progress
	 */
	public void onProgress(long total, long progress);

	/**
	 * download finish
	 * 
	 * @param success
	 *            download success,failed
	 */
	public void onFinished(boolean success);

}

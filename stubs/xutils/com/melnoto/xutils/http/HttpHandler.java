// Stand-in for xUtils' HttpHandler (the outside HTTP library under com.melnoto.xutils).
package com.melnoto.xutils.http;

public class HttpHandler<T> {
	private volatile boolean cancelled;

	/**
	 * The transfer stops and no callback follows.
	 */
	public void cancel() {
		cancelled = true;
	}

	public boolean isCancelled() {
		return cancelled;
	}
}

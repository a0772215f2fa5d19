// Part of the stand-in for xUtils' HttpUtils (the outside HTTP library under com.melnoto.xutils).
package com.melnoto.xutils;

import com.melnoto.xutils.exception.HttpException;
import com.melnoto.xutils.http.HttpHandler;
import com.melnoto.xutils.http.ResponseInfo;
import com.melnoto.xutils.http.callback.RequestCallBack;

/**
 * One callback event, posted to the main thread. Nothing is delivered once the handler (a
 * download's; null for a plain request) is cancelled.
 */
final class Delivery implements Runnable {
	private static final int START = 0, LOADING = 1, SUCCESS = 2, FAILURE = 3;

	private final RequestCallBack<Object> callback;
	private final HttpHandler<?> httpHandler;
	private int kind;
	private long total, current;
	private ResponseInfo<Object> info;
	private HttpException error;
	private String msg;

	@SuppressWarnings("unchecked")
	Delivery(RequestCallBack<?> callback, HttpHandler<?> httpHandler) {
		this.callback = (RequestCallBack<Object>) callback;
		this.httpHandler = httpHandler;
	}

	Delivery start() {
		kind = START;
		return this;
	}

	Delivery loading(long total, long current) {
		kind = LOADING;
		this.total = total;
		this.current = current;
		return this;
	}

	void success(ResponseInfo<Object> info) {
		kind = SUCCESS;
		this.info = info;
	}

	void failure(HttpException error, String msg) {
		kind = FAILURE;
		this.error = error;
		this.msg = msg;
	}

	@Override
	public void run() {
		if (httpHandler != null && httpHandler.isCancelled()) {
			return;
		}
		switch (kind) {
		case START:
			((RequestCallBack<?>) callback).onStart();
			break;
		case LOADING:
			((RequestCallBack<?>) callback).onLoading(total, current);
			break;
		case SUCCESS:
			callback.onSuccess(info);
			break;
		default:
			callback.onFailure(error, msg);
			break;
		}
	}
}

// Stand-in for xUtils' HttpException (the outside HTTP library under com.melnoto.xutils).
package com.melnoto.xutils.exception;

public class HttpException extends Exception {
	private final int exceptionCode;

	/**
	 * exceptionCode is the HTTP status of the reply, or 0 when no reply came.
	 */
	public HttpException(int exceptionCode, String detailMessage) {
		super(detailMessage);
		this.exceptionCode = exceptionCode;
	}

	public int getExceptionCode() {
		return exceptionCode;
	}
}

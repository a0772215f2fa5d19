/*
 * Stand-in for the online payment service that PayManager hands pay type 1 orders to (billing;
 * no payment service here): it keeps each order handed over and answers unpaid (RESULT_FAILED)
 * unless a test's own call to answerWith has set another answer.
 */
package com.onlinepay.sdk;

import java.util.ArrayList;
import java.util.List;

public final class OnlinePayService {

	public static final int RESULT_PAID = 0, RESULT_CANCELLED = -2, RESULT_FAILED = -1;

	private static volatile int answer = RESULT_FAILED;
	private static final List<String> orders = new ArrayList<String>();

	private OnlinePayService() {
	}

	/** For tests only: the answer the next pay calls get. Starts as RESULT_FAILED (unpaid). */
	public static void answerWith(int result) {
		answer = result;
	}

	/** Blocking: hands the order to the service and returns its answer. Call off the main thread. */
	public static int pay(String orderId, String subject, String body, String price) {
		synchronized (orders) {
			orders.add(orderId);
		}
		return answer;
	}

	/** The orders handed over so far (orderId list), for tests. */
	public static List<String> orders() {
		synchronized (orders) {
			return new ArrayList<String>(orders);
		}
	}
}

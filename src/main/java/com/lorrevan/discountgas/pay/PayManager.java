package com.lorrevan.discountgas.pay;

import android.app.Activity;
import android.content.Context;

/**
 * Online payment (pay type 1): hands an order to the online payment service and toasts its answer.
 */
public final class PayManager {

	private static PayManager instance = null;

	final Context context;

	private PayManager(Context ctx) {
		this.context = ctx.getApplicationContext();
	}

	public static PayManager getInstance(Context ctx) {
		if (instance == null) {
			instance = new PayManager(ctx);
		}
		return instance;
	}

	/**
	 * The service blocks until the user has paid or given up, so it runs on a worker thread.
	 */
	public void pay(Activity activity, String orderId, String subject, String body, String price) {
		new OnlinePayTask(this, orderId, subject, body, price).execute();
	}
}

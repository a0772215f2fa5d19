/*
 * Runs one online payment for PayManager. doInBackground hands the order's id, subject, body and
 * price string to OnlinePayService.pay on a worker thread. onPostExecute then runs on the main
 * thread and toasts the answer through PayManager's application context. An AsyncTask runs only
 * once, so PayManager.pay builds a new task for each order.
 */
package com.lorrevan.discountgas.pay;

import android.os.AsyncTask;
import android.widget.Toast;

import com.lorrevan.discountgas.R;
import com.onlinepay.sdk.OnlinePayService;

final class OnlinePayTask extends AsyncTask<Void, Void, Integer> {

	final PayManager outer;
	final String orderId;
	final String subject;
	final String body;
	final String price;

	OnlinePayTask(PayManager outer, String orderId, String subject, String body, String price) {
		this.outer = outer;
		this.orderId = orderId;
		this.subject = subject;
		this.body = body;
		this.price = price;
	}

	@Override
	protected final Integer doInBackground(Void... params) {
		// Blocks this worker thread until the service returns its result code.
		return OnlinePayService.pay(orderId, subject, body, price);
	}

	@Override
	protected final void onPostExecute(Integer result) {
		// The same answers as the WeChat route: 0 paid, -2 cancelled, anything else failed.
		if (result == OnlinePayService.RESULT_PAID)
			Toast.makeText(outer.context, R.string.pay_success, Toast.LENGTH_SHORT).show();
		else if (result == OnlinePayService.RESULT_CANCELLED)
			Toast.makeText(outer.context, R.string.pay_cancel, Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(outer.context, R.string.pay_faild, Toast.LENGTH_SHORT).show();
	}
}

/*
 * Runs one order-creation request for in-app payment on a background thread. On success, it fills
 * and signs WxPayManager's shared payRequest and passes it to wxApi. onPreExecute shows the
 * loading dialog. doInBackground builds the order XML, posts it to the unifiedorder endpoint and
 * parses the reply. onPostExecute runs on the UI thread and either shows a failure toast or stores
 * the reply in prepayResult, dismissing the dialog in both cases.
 */
package com.lorrevan.discountgas.wxpay;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.melnoto.android.common.dialog.LoadingDialog;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.wxapi.HttpPoster;
import com.lorrevan.discountgas.wxapi.WxPayMarker;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

final class PrepayTask extends AsyncTask {

	final WxPayManager outer;
	String outTradeNo;
	String body;
	double totalFee;
	WxPayMarker callback;
	Activity activity;

	public PrepayTask(WxPayManager outer,Activity activity, String outTradeNo, String body,
			double totalFee, WxPayMarker callback) {
		this.outer = outer;
		this.activity = activity;
		this.outTradeNo = outTradeNo;
		this.body = body;
		this.totalFee = totalFee;
		this.callback = callback;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		String url = String.format("https://api.mch.weixin.qq.com/pay/unifiedorder");
		String entity = this.outer.buildUnifiedOrder(outTradeNo, body, totalFee);
		Log.e(WxPayManager.TAG, entity);
		byte[] buf = HttpPoster.post(url, entity);
		// No response body returns null, which onPostExecute reports as a payment failure.
		if (buf == null)
			return null;
		String content = new String(buf);
		Log.e(WxPayManager.TAG, content);
		// parseXml also returns null for a reply it cannot parse, which takes the same failure
		// path.
		return this.outer.parseXml(content);
	}

	@Override
	protected final void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected final void onPostExecute(Object o) {
		Map<String, String> resultUnifiedOrder = (Map<String, String>) o;
		WxPayMarker marker = this.callback;
		if (resultUnifiedOrder == null) {
			LoadingDialog.dismiss();
			Toast.makeText(this.activity, R.string.pay_faild, Toast.LENGTH_SHORT).show();
			return;
		}

		this.outer.logBuffer.append("prepay_id\n"
				+ resultUnifiedOrder.get("prepay_id") + "\n\n");

		this.outer.prepayResult = resultUnifiedOrder;

		// Fills the request from the app id, merchant id, returned prepay_id, fixed Sign=WXPay
		// value, a fresh nonce, and the current time in whole seconds (12345678 ms gives "12345").
		// A reply without prepay_id leaves that field null.
		this.outer.payRequest.c = PayConfig.appId;
		this.outer.payRequest.d = PayConfig.mchId;
		this.outer.payRequest.e = this.outer.prepayResult.get("prepay_id");
		this.outer.payRequest.h = "Sign=WXPay";
		this.outer.payRequest.f = WxPayManager.generateNonceStr();
		this.outer.payRequest.g = String.valueOf(System.currentTimeMillis() / 1000L);
		// Listed in ascending name order, because signWithKey joins the pairs exactly as listed.
		List<NameValuePair> signParams = new LinkedList<NameValuePair>();
		signParams.add(new BasicNameValuePair("appid", this.outer.payRequest.c));
		signParams.add(new BasicNameValuePair("noncestr", this.outer.payRequest.f));
		signParams.add(new BasicNameValuePair("package", this.outer.payRequest.h));
		signParams.add(new BasicNameValuePair("partnerid", this.outer.payRequest.d));
		signParams.add(new BasicNameValuePair("prepayid", this.outer.payRequest.e));
		signParams.add(new BasicNameValuePair("timestamp", this.outer.payRequest.g));
		this.outer.payRequest.i = this.outer.signWithKey(signParams);
		this.outer.logBuffer.append("sign\n" + this.outer.payRequest.i + "\n\n");
		Log.e(WxPayManager.TAG, signParams.toString());
		this.outer.wxApi.a(PayConfig.appId);
		this.outer.wxApi.a(this.outer.payRequest);
		// Set only on the success path, after the request has been signed and passed on.
		WxPayManager.currentActivity = this.activity;
		LoadingDialog.dismiss();
	}

	@Override
	protected final void onPreExecute() {
		LoadingDialog.show(this.activity);
	}

}

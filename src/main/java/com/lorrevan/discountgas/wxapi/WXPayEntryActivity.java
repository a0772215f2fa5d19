/*
 * Receives the pay library's result intent. onCreate and onNewIntent both hand the intent to
 * wxApi.a, with this activity as the handler. The callback a then closes this screen, shows a
 * result toast, and finishes WxPayManager.currentActivity when one is set.
 */
package com.lorrevan.discountgas.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.melnoto.android.common.component.BiActivity;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.wxpay.PayConfig;
import com.lorrevan.discountgas.wxpay.WxPayManager;

public class WXPayEntryActivity extends BiActivity implements com.c.a.b.g.b {

	private static final String TAG = WXPayEntryActivity.class.getName();

	private com.c.a.b.g.a wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxApi = com.c.a.b.g.c.a(this, PayConfig.appId);
		wxApi.a(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// setIntent keeps getIntent in step with the newest intent delivered to this activity.
		setIntent(intent);
		wxApi.a(intent, this);
	}

	@Override
	public final void a(com.c.a.b.d.b resp) {
		// finish only schedules the close, so the logging, the toast and the rest of the method
		// still run.
		WXPayEntryActivity.this.finish();
		Log.d(TAG, "onPayFinish, errCode = " + resp.a);
		// Type 5 is the pay response
		if (resp.a() == 5) {
			// A code of 0 shows pay_success, -2 shows pay_cancel, and any other value shows
			// pay_faild.
			if (resp.a == 0)
				Toast.makeText(this, R.string.pay_success, Toast.LENGTH_SHORT).show();
			else if (resp.a == -2)
				Toast.makeText(this, R.string.pay_cancel, Toast.LENGTH_SHORT).show();
			else
				Toast.makeText(this, R.string.pay_faild, Toast.LENGTH_SHORT).show();
			if (WxPayManager.currentActivity != null)
				WxPayManager.currentActivity.finish();
		}
	}
}

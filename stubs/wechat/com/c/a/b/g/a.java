/*
 * Stand-in for the WeChat SDK's API (IWXAPI, under the app's obfuscated names) and for the WeChat
 * app behind it (billing; no WeChat here). a(appId) registers; a(payReq) is sendReq: it starts
 * <package>.wxapi.WXPayEntryActivity with the answer, as WeChat returns to the app, and that
 * answer is unpaid (error code -1) unless a test's own call to answerWith has set another;
 * a(intent, handler) is handleIntent: it hands that answer to the handler.
 */
package com.c.a.b.g;

import android.content.Context;
import android.content.Intent;

public final class a {

	private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
	private static final String EXTRA_TYPE = "_wxapi_command_type";
	private static final int TYPE_PAY = 5;

	private static volatile int answer = -1;

	private final Context context;

	a(Context context) {
		this.context = context.getApplicationContext();
	}

	/** For tests only: the error code that the following pay requests are answered with. */
	public static void answerWith(int errCode) {
		answer = errCode;
	}

	public boolean a(String appId) {
		return true;
	}

	public boolean a(com.c.a.b.f.a payReq) {
		Intent intent = new Intent();
		intent.setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(EXTRA_ERR_CODE, answer);
		intent.putExtra(EXTRA_TYPE, TYPE_PAY);
		context.startActivity(intent);
		return true;
	}

	public boolean a(Intent intent, b handler) {
		if (!intent.hasExtra(EXTRA_ERR_CODE))
			return false;
		com.c.a.b.d.b resp = new com.c.a.b.d.b(intent.getIntExtra(EXTRA_TYPE, 0));
		resp.a = intent.getIntExtra(EXTRA_ERR_CODE, -1);
		handler.a(resp);
		return true;
	}
}

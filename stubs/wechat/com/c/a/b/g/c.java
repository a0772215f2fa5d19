/*
 * Stand-in for the WeChat SDK's factory (WXAPIFactory, under the app's obfuscated names; no
 * WeChat here): a(context, appId) is createWXAPI.
 */
package com.c.a.b.g;

import android.content.Context;

public final class c {

	private c() {
	}

	public static a a(Context context, String appId) {
		return new a(context);
	}
}

/*
 * On any broadcast it receives, passes PayConfig.appId to a on the object that com.c.a.b.g.c.a
 * returns for this context.
 */
package com.lorrevan.discountgas.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorrevan.discountgas.wxpay.PayConfig;

public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		com.c.a.b.g.c.a(context, null).a(PayConfig.appId);
	}

}

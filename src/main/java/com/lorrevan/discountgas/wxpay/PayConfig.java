/*
 * Holds the payment app id, merchant id and API key as static strings. mchId and apiKey stay empty
 * until initConfig converts two embedded strings with values from SecurityCertificate.
 */
package com.lorrevan.discountgas.wxpay;

import android.content.Context;

import com.melnoto.android.common.jni.SecurityCertificate;
import com.melnoto.android.common.utils.StringConvertUtils;

public final class PayConfig {
	
	public static String appId = "YOUR_WECHAT_APP_ID";
	
	public static String mchId = "";
	public static String apiKey = "";

	/**
	 * Both signing routines append apiKey, so this has to run before any order is signed.
	 */
	public final static void initConfig(Context ctx) {
		mchId = StringConvertUtils.convertWithKey("9fdG6EpWS2vuv6jENj/y5Q==",
				SecurityCertificate.fetchLicence(ctx));
		apiKey = StringConvertUtils
				.convertWithKey(
						"crPTw9Y74GUHsktsNAxfdvhh4pVz29/uzWkidyCn09qvHyIBQAYoOA==",
						SecurityCertificate.fetchLink(ctx));
	}

}

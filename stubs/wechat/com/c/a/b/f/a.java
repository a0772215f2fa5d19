/*
 * Stand-in for the WeChat SDK's pay request (PayReq, under the app's obfuscated names; no WeChat
 * here): c appId, d partnerId, e prepayId, f nonceStr, g timeStamp, h packageValue, i sign.
 */
package com.c.a.b.f;

public class a extends com.c.a.b.d.a {

	public String c;
	public String d;
	public String e;
	public String f;
	public String g;
	public String h;
	public String i;
}

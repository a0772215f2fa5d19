/*
 * Stand-in for the WeChat SDK's response (BaseResp, under the app's obfuscated names; no WeChat
 * here): field a is the error code (0 paid, -1 failed, -2 cancelled), a() the command type (5 is
 * a pay).
 */
package com.c.a.b.d;

public class b {

	public int a;
	private final int type;

	public b(int type) {
		this.type = type;
	}

	public int a() {
		return type;
	}
}

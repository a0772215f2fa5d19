/*
 * Stand-in for the WeChat SDK's event handler (IWXAPIEventHandler, under the app's obfuscated
 * names; no WeChat here): a(resp) is onResp.
 */
package com.c.a.b.g;

public interface b {

	void a(com.c.a.b.d.b resp);
}

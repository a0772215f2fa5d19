/*
 * Stand-in for the WeChat SDK's request base (BaseReq, under the app's obfuscated names; no
 * WeChat here).
 */
package com.c.a.b.d;

public abstract class a {
}

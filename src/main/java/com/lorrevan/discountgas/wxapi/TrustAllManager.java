/*
 * X509TrustManager whose client and server checks return without throwing for any chain, and whose
 * getAcceptedIssuers returns null. TrustAllSSLSocketFactory installs it in its SSLContext.
 */
package com.lorrevan.discountgas.wxapi;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

final class TrustAllManager implements X509TrustManager {

	final TrustAllSSLSocketFactory owner;
	
	TrustAllManager(TrustAllSSLSocketFactory owner) {
		this.owner = owner;
	}

	@Override
	public final void checkClientTrusted(X509Certificate[] chain, String authType) {
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] chain, String authType) {
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		return null;
	}
}

package com.lorrevan.discountgas.wxapi;

import android.util.Log;

import java.security.KeyStore;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.BasicClientConnectionManager;
import org.apache.http.util.EntityUtils;

public final class HttpPoster {
	private static final String TAG = HttpPoster.class.getName();

	/**
	 * POSTs entity to an https url over TrustAllSSLSocketFactory, which accepts any certificate and
	 * host name. entity is sent as ISO-8859-1, as it arrives. Returns the reply's body, or null on
	 * any error.
	 */
	public static byte[] post(String url, String entity) {
		try {
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			trustStore.load(null, null);
			SSLSocketFactory socketFactory = new TrustAllSSLSocketFactory(trustStore);
			socketFactory.setHostnameVerifier(SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER);
			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("https", socketFactory, 443));
			DefaultHttpClient client = new DefaultHttpClient(new BasicClientConnectionManager(registry));
			HttpPost post = new HttpPost(url);
			post.setEntity(new StringEntity(entity, "ISO-8859-1"));
			HttpResponse response = client.execute(post);
			byte[] body = EntityUtils.toByteArray(response.getEntity());
			client.getConnectionManager().shutdown();
			return body;
		} catch (Exception e) {
			Log.e(TAG, "post " + url + " failed", e);
			return null;
		}
	}
}

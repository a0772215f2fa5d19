/*
 * Builds, signs and posts the order-creation request for in-app payment, and parses the XML reply.
 * A single instance, made on the first getInstance call, loads PayConfig's keys and holds the
 * shared payRequest, a log buffer and the last prepay reply. pay starts a PrepayTask, whose
 * background step calls buildUnifiedOrder and parseXml and whose UI step fills payRequest and
 * signs it with signWithKey. Both signing routines join name=value pairs in list order, add the
 * API key, and upper-case the HashUtil digest.
 */
package com.lorrevan.discountgas.wxpay;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.wxapi.HashUtil;
import com.lorrevan.discountgas.wxapi.WxPayMarker;

import java.io.StringReader;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;

public class WxPayManager {

	static final String TAG = WxPayManager.class.getName();
	private static WxPayManager instance = null;

	public static Activity currentActivity;

	final com.c.a.b.g.a wxApi;

	private Context context;
	com.c.a.b.f.a payRequest;

	StringBuffer logBuffer;

	/**
	 * The last parsed prepay reply, replaced by each successful PrepayTask.
	 */
	Map<String, String> prepayResult;

	private WxPayManager(Context ctx) {
		context = ctx;
		// Runs first, so mchId and apiKey are set before any order is signed.
		PayConfig.initConfig(context);
		this.payRequest = new com.c.a.b.f.a();
		this.logBuffer = new StringBuffer();
		this.wxApi = com.c.a.b.g.c.a(this.context, null);
	}

	/**
	 * Keeps the first caller's Context. Later calls return the same instance and ignore their
	 * argument.
	 */
	public final static WxPayManager getInstance(Context ctx) {
		if (instance == null) {
			instance = new WxPayManager(ctx);
		}
		return instance;
	}

	/**
	 * Maps each child element name under the root to its text, skipping the element named xml. For
	 * example, <xml><return_code>SUCCESS</return_code></xml> gives {return_code=SUCCESS}, and a
	 * repeated name keeps its last value. Any parse error, including a child that holds nested
	 * elements, which nextText rejects, returns null.
	 */
	public static Map<String, String> parseXml(String xml) {
		Map<String, String> map = null;
		try {
			XmlPullParser pullParser = Xml.newPullParser();
			pullParser.setInput(new StringReader(xml));
			int event = pullParser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				String nodeName = pullParser.getName();
				switch (event) {
				case XmlPullParser.START_DOCUMENT:
					map = new HashMap<String, String>();
					break;
				case XmlPullParser.START_TAG:
					if (!"xml".equals(nodeName))
						map.put(nodeName, pullParser.nextText());
					break;
				case XmlPullParser.END_TAG:
					break;
				default:
					break;
				}
				event = pullParser.next();
			}
		} catch (Exception e) {
			Log.e(TAG, e.toString());
			map = null;
		}
		return map;
	}

	/**
	 * Digest of a random whole number from 0 to 9999.
	 */
	static String generateNonceStr() {
		Random random = new Random();
		final String signStr = String.valueOf(random.nextInt(10000));
		return HashUtil.digest(signStr.getBytes());
	}

	/**
	 * Returns the signed request as an XML string, or null if any step throws.
	 */
	static String buildUnifiedOrder(String tradeNo, String body, double price) {
		String entity = null;
		StringBuffer xml = new StringBuffer();
		try {
			String nonceStr = generateNonceStr();
			xml.append("</xml>");
			// Parameters are listed in ascending name order because createSign joins them as
			// listed. sign is added only after signing, so it is not part of its own input.
			List<NameValuePair> packageParams = new LinkedList<NameValuePair>();
			packageParams.add(new BasicNameValuePair("appid", PayConfig.appId));
			packageParams.add(new BasicNameValuePair("body", body));
			packageParams.add(new BasicNameValuePair("mch_id", PayConfig.mchId));
			packageParams.add(new BasicNameValuePair("nonce_str", nonceStr));
			packageParams.add(new BasicNameValuePair("notify_url",HttpRequests.baseUrl + "api/wxPayCallback.do"));
			packageParams.add(new BasicNameValuePair("out_trade_no", tradeNo));
			packageParams.add(new BasicNameValuePair("spbill_create_ip","127.0.0.1"));
			// amount in fen
			packageParams.add(new BasicNameValuePair("total_fee", "" + (int) Math.round(100 * price)));
			packageParams.add(new BasicNameValuePair("trade_type", "APP"));
			
			String sign = createSign(packageParams);
			packageParams.add(new BasicNameValuePair("sign", sign));
			
			String xmlstring = toXml(packageParams);

			// Turns the default-charset bytes back into a String, decoding them as ISO-8859-1.
			entity = new String(xmlstring.toString().getBytes(), "ISO8859-1");

		} catch (Exception e) {
			Log.e(TAG, "genProductArgs fail, ex = " + e.getMessage());
			return null;
		}
		return entity;
	}



	/**
	 * Uses the same scheme as createSign: [appid=x, noncestr=y] gives appid=x&noncestr=y&key=
	 * followed by the API key. It also records that string in logBuffer.
	 */
	final String signWithKey(List<NameValuePair> params) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < params.size(); i++) {
			sb.append(params.get(i).getName());
			sb.append('=');
			sb.append(params.get(i).getValue());
			sb.append('&');
		}
		sb.append("key=");
		sb.append(PayConfig.apiKey);
		this.logBuffer.append("sign str\n" + sb.toString() + "\n\n");
		String appSign = HashUtil.digest(sb.toString().getBytes())
				.toUpperCase();
		Log.e(TAG, appSign);
		return appSign;
	}

	private static String createSign(List<NameValuePair> params) {
		StringBuilder sb = new StringBuilder();

        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append(PayConfig.apiKey);

        String appSign = HashUtil.digest(sb.toString().getBytes()).toUpperCase();
        Log.e(TAG, appSign);
        return appSign;

	}

	/**
	 * Wraps each pair as <name>value</name> inside one xml root, in list order. Values are
	 * inserted unchanged.
	 */
	private static String toXml(List<NameValuePair> params) {
		StringBuilder sb = new StringBuilder();
		sb.append("<xml>");
		for (int i = 0; i < params.size(); i++) {
			sb.append("<" + params.get(i).getName() + ">");
			sb.append(params.get(i).getValue());
			sb.append("</" + params.get(i).getName() + ">");
		}
		sb.append("</xml>");

		Log.e(TAG, sb.toString());
		return sb.toString();
	}

	/**
	 * Passes the app id to wxApi, then starts the background task with the order details and
	 * callback.
	 */
	public final void pay(Activity ctx,final String tradeNo, final String body, double price,
			WxPayMarker callback) {
		this.wxApi.a(PayConfig.appId);
		new PrepayTask(this,ctx, tradeNo, body, price, callback).execute();
	}

}

/*
 * Turns bytes into their MD5 digest as lower-case hex.
 */
package com.lorrevan.discountgas.wxapi;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtil {
	/**
	 * MD5 of data as lower-case hex.
	 */
	public static String digest(byte[] data) {
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest(data);
			StringBuilder sb = new StringBuilder();
			for (byte b : md5) {
				// b & 0xff maps the signed byte to 0..255, so -1 prints as "ff" rather than a
				// negative value, and %02x pads 0x0a to "0a".
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		}
	}
}

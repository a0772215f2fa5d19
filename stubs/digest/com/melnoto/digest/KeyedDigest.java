// Stand-in for the maker's digest library (com.melnoto.digest): a keyed digest, not a decoder.
package com.melnoto.digest;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class KeyedDigest {
	private static final int BLOCK = 64;

	/**
	 * HMAC-MD5 of data under key (RFC 2104), as lower-case hex. Computed by hand, so an empty key
	 * is allowed.
	 */
	public static String digest(String data, String key) {
		byte[] k = key.getBytes(StandardCharsets.UTF_8);
		if (k.length > BLOCK) {
			k = FileDigest.md5().digest(k);
		}
		byte[] ipad = new byte[BLOCK];
		byte[] opad = new byte[BLOCK];
		for (int i = 0; i < BLOCK; i++) {
			byte b = i < k.length ? k[i] : 0;
			ipad[i] = (byte) (b ^ 0x36);
			opad[i] = (byte) (b ^ 0x5c);
		}
		MessageDigest md5 = FileDigest.md5();
		md5.update(ipad);
		md5.update(data.getBytes(StandardCharsets.UTF_8));
		byte[] inner = md5.digest();
		md5.update(opad);
		md5.update(inner);
		return FileDigest.hex(md5.digest());
	}
}

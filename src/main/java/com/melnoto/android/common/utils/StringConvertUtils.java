/*
 * Thin wrappers that pass a password, and optionally a key, to the digest helpers and return their
 * string result.
 */
package com.melnoto.android.common.utils;

import com.melnoto.digest.FileDigest;
import com.melnoto.digest.KeyedDigest;

public final class StringConvertUtils {
	public static String convert(String password) {
	    return FileDigest.digest(password);
	  }

	  public static String convertWithKey(String password, String key) {
	    return KeyedDigest.digest(password, key);
	  }
}

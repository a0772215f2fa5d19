package com.melnoto.android.common.utils;

import android.text.TextUtils;

public final class StringUtils {
	/**
	 * True for an http or https address only, so "activity://" and "map://" entries are not URLs.
	 */
	public static boolean isUrl(String str) {
		return !TextUtils.isEmpty(str) && str.matches("(?i)https?://\\S+");
	}

	/**
	 * True when the text is non-empty and all digits.
	 */
	public static boolean isNumeric(String str) {
		return !TextUtils.isEmpty(str) && str.matches("[0-9]+");
	}
}

/*
 * Formats byte counts into human-readable sizes and parses date strings with a pattern supplied by
 * the caller; both are stateless static helpers.
 */
package com.melnoto.android.common.utils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class FormatUtils {
	private static double roundToTwoDecimals(double val) {
		// Rounds half up to two places, e.g. 1.456 becomes 1.46.
		return new BigDecimal(val).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * Picks the largest unit the size reaches, divides by the matching power of 1024 and rounds to
	 * two places. For example, 1536 gives 1536/1024 = 1.5, so "1.5KB", and 512 gives "512.0Byte"
	 * because a double is printed. Zero returns "".
	 */
	public static String formatFileSize(long fileSize) {
		String fileSizeString = "";
		if (0L == fileSize) {
			return fileSizeString;
		} else {
			if (fileSize < 1024L) {
				fileSizeString = String
						.valueOf(roundToTwoDecimals((double) fileSize))
						+ "Byte";
			} else {
				if (fileSize < 1048576L) {
					fileSizeString = String
							.valueOf(roundToTwoDecimals((double) fileSize / 1024L))
							+ "KB";
				} else {
					if (fileSize < 1073741824L) {
						fileSizeString = String
								.valueOf(roundToTwoDecimals((double) fileSize / 1048576L))
								+ "MB";
					} else {
						if (fileSize < 1099511627776L) {
							fileSizeString = String
									.valueOf(roundToTwoDecimals((double) fileSize / 1073741824L))
									+ "GB";
						} else {
							fileSizeString = String
									.valueOf(roundToTwoDecimals((double) fileSize / 1099511627776L))
									+ "TB";
						}
					}
				}
			}

			return fileSizeString;
		}
	}

	/**
	 * Returns null when the text does not match the pattern. A new formatter is made on each call,
	 * using the default locale.
	 */
	public static Date parseDate(String format, String date) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Date dateObj = null;
		try {
			dateObj = sdf.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dateObj;
	}
}

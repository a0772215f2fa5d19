/*
 * Reads typed values from the application's manifest meta-data entries by key. Each getter fetches
 * the ApplicationInfo with GET_META_DATA again and reads its Bundle; if the app's own package
 * cannot be found, the getter's initial value is returned instead. A key that is absent or holds
 * another type yields the Bundle's own default, which can differ from that initial value.
 */
package com.melnoto.android.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class ManifestConfigUtils {
	private static final String TAG = ManifestConfigUtils.class.getName();

	public static boolean getBoolean(Context context, String key) {
		boolean result = false;
		try {
			result = context
					.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA).metaData
					.getBoolean(key);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return result;
	}

	/**
	 * A failed package lookup returns a space, but a missing key returns the Bundle's default
	 * character zero, not a space.
	 */
	public static char getChar(Context context, String key) {
		char result = ' ';
		try {
			result = context
					.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA).metaData
					.getChar(key);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return result;
	}

	public static double getDouble(Context context, String key) {
		double result = 0.0;
		try {
			result = context
					.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA).metaData
					.getDouble(key);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return result;
	}

	public static float getFloat(Context context, String key) {
		float result = 0;
		try {
			result = context
					.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA).metaData
					.getFloat(key);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return result;
	}

	/**
	 * Manifest numbers written as plain integers are stored as Integer. They must be read here,
	 * because getLong or getFloat would return 0 for them.
	 */
	public static int getInt(Context context, String key) {
		int result = 0;
		try {
			result = context
					.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA).metaData
					.getInt(key);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return result;
	}

	/**
	 * The long is boxed, so callers receive a Long object.
	 */
	public static Object getLong(Context context, String key) {
		long result = 0;
		try {
			result = context
					.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA).metaData
					.getLong(key);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return result;
	}

	/**
	 * Returns the raw stored value of whatever type, or null when the key is absent or the package
	 * lookup fails.
	 */
	public static Object getObject(Context context, String key) {
		Object result = null;
		try {
			result = context
					.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA).metaData
					.get(key);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return result;
	}

	public static short getShort(Context context, String key) {
		short result = 0;
		try {
			result = context
					.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA).metaData
					.getShort(key);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return result;
	}

	/**
	 * Only a failed package lookup leaves ""; an absent key gives the Bundle's null.
	 */
	public static String getString(Context context, String key) {
		String result = "";
		try {
			result = context
					.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA).metaData
					.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return result;
	}

}

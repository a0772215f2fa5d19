/*
 * Typed get and set wrappers over one private SharedPreferences file. Getters return "", false or
 * 0L for a missing key. Setters use commit, which writes to disk before returning.
 */
package com.melnoto.android.common.utils;

import android.content.Context;

/**
 * All values share the "sharepreference_cache" file.
 */
public final class PreferenceUtils {
  public static String getString(Context context, String key) {
    return context.getSharedPreferences("sharepreference_cache", Context.MODE_PRIVATE).getString(key, "");
  }

  /**
   * val is unboxed by putBoolean, so it must not be null; setLong has the same rule.
   */
  public static void setBoolean(Context context, String key, Boolean val) {
	context.getSharedPreferences("sharepreference_cache", Context.MODE_PRIVATE).edit().putBoolean(key, val).commit();
  }

  public static void setLong(Context context, String key, Long val) {
    context.getSharedPreferences("sharepreference_cache", Context.MODE_PRIVATE).edit().putLong(key, val).commit();
  }

  public static void setString(Context context, String key, String val) {
    context.getSharedPreferences("sharepreference_cache", Context.MODE_PRIVATE).edit().putString(key, val).commit();
  }
  
  /**
   * Reading a key that was stored with another type makes SharedPreferences throw
   * ClassCastException.
   */
  public static Boolean getBoolean(Context context, String key) {
	return context.getSharedPreferences("sharepreference_cache", Context.MODE_PRIVATE).getBoolean(key, false);
  }

  public static Long getLong(Context context, String key) {
    return context.getSharedPreferences("sharepreference_cache", Context.MODE_PRIVATE).getLong(key, 0L);
  }

}

package com.melnoto.android.common.utils;

import android.content.Context;

/**
 * All values share the "sharepreference_cache" file, and mode 0 is MODE_PRIVATE.
 */
public final class PreferenceUtils {
  /**
   * A missing key gives "".
   */
  public static String getString2(Context context, String key) {
    String val = context.getSharedPreferences("sharepreference_cache", 0).getString(key, "");
    return val;
  }

  public static void setBoolean(Context context, String key, Boolean val) {
	// commit() writes synchronously and blocks the caller on disk. A null val throws when it is
	// unboxed.
	context.getSharedPreferences("sharepreference_cache", 0).edit().putBoolean(key, val).commit();
  }

  public static void setLong(Context context, String key, Long val) {
    context.getSharedPreferences("sharepreference_cache", 0).edit().putLong(key, val).commit();
  }

  public static void setString(Context context, String key, String val) {
    context.getSharedPreferences("sharepreference_cache", 0).edit().putString(key, val).commit();
  }
  
  public static Boolean getBoolean2(Context context, String key) {
	// A missing key gives false.
	Object val = Boolean.valueOf(context.getSharedPreferences("sharepreference_cache", 0).getBoolean(key, false));
	return (Boolean) val;
  }

  public static Long getLong2(Context context, String key) {
    // A missing key gives 0.
    Object val = Long.valueOf(context.getSharedPreferences("sharepreference_cache", 0).getLong(key, 0L));
    return (Long) val;
  }

}

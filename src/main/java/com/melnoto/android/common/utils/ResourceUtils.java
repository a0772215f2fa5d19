package com.melnoto.android.common.utils;

import android.content.Context;

/**
 * Looks resources up by name in the app's package. An unknown name gives id 0.
 */
public final class ResourceUtils {
	private static int getIdentifier(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int getId(Context context, String name) {
		return getIdentifier(context, name, "id");
	}

	/**
	 * The text of the string resource with this name, or "" when there is none.
	 */
	public static String getString(Context context, String name) {
		int id = getIdentifier(context, name, "string");
		return id == 0 ? "" : context.getString(id);
	}

	public static int getColorId(Context context, String name) {
		return getIdentifier(context, name, "color");
	}

	public static int getDrawableId(Context context, String name) {
		return getIdentifier(context, name, "drawable");
	}
}

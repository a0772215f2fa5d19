/*
 * Stand-in for Baidu Mobile Statistics (no statistics service here): the page visits are not
 * reported anywhere.
 */
package com.baidu.mobstat;

import android.content.Context;

public final class StatService {

	private StatService() {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}

package com.melnoto.android.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public final class InstallUtils {
	/**
	 * Hands the APK at path to the system installer.
	 */
	public static void install(Activity activity, String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		activity.startActivity(intent);
	}
}

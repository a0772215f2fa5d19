/*
 * Queries the PackageManager for this app's version, another package's signature, whether a
 * package is installed, and the manifest of an APK file that is not installed. The version and
 * signature lookups log a missing package and return a fallback value instead of throwing.
 */
package com.melnoto.android.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.File;
import java.util.List;

public class PackageUtils {
	private static final String TAG = PackageUtils.class.getName();

	/**
	 * Parses the archive at the file's absolute path, including its activities, without installing
	 * it. The platform returns null when the file cannot be parsed.
	 */
	public static PackageInfo getArchivePackageInfo(Context context, File apk) {
		PackageManager pm = context.getPackageManager();
		return pm.getPackageArchiveInfo(apk.getAbsolutePath(),
				PackageManager.GET_ACTIVITIES);
	}

	public static String getVersionName(Context context) {
		String versionName = "";
		try {
			// 获取packagemanager的实例
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			versionName = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "can not find versionName");
		}
		return versionName;
	}

	/**
	 * Only the first signature is used, as its character string. "" means the package is absent or
	 * reports no signatures.
	 */
	public static String getSignature(Context context, String pkgName) {
		String sig = "";
		try {
			PackageInfo pmInfo = context.getPackageManager().getPackageInfo(
					pkgName, PackageManager.GET_SIGNATURES);
			if (pmInfo.signatures != null && pmInfo.signatures.length > 0) {
				sig = pmInfo.signatures[0].toCharsString();
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "can not find sign");
		}
		return sig;
	}

	public static int getVersionCode(Context context) {
		// -1 is returned when this app's package cannot be found.
		int versionCode = -1;
		try {
			// 获取packagemanager的实例
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			versionCode = packInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "can not find versionCode");
		}
		return versionCode;
	}

	// 判断软件是否安装
	public static boolean isPackageInstalled(Context context, String packName) {
		// Scans every installed package in a linear search; only an exact, case-sensitive name
		// match returns true.
		final PackageManager packageManager = context.getPackageManager();
		final List<PackageInfo> listPackageInfo = packageManager
				.getInstalledPackages(0);
		for (PackageInfo pInfo : listPackageInfo) {
			if (packName.equals(pInfo.packageName)) {
				return true;
			}
		}
		return false;
	}

}

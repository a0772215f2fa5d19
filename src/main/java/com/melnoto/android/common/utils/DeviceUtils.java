/*
 * Static readers for build, locale, time zone, display, telephony and connectivity facts about the
 * current device. Most string getters return "" instead of null when the platform value is empty,
 * so callers can concatenate or compare without null checks. Methods that take a Context look up a
 * system service or resources on each call and keep no state between calls.
 */
package com.melnoto.android.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Build.VERSION;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.TimeZone;

public class DeviceUtils {
	private static final String TAG = DeviceUtils.class.getName();

	/**
	 * Joins the primary and secondary ABI with a comma, e.g. "armeabi-v7a" and "armeabi" give
	 * "armeabi-v7a,armeabi". With only the secondary set, the result starts with a comma; with
	 * neither set, it is "".
	 */
	public static String getCpuAbi() {
		String cpuAbiValue = "";
		if (!TextUtils.isEmpty(Build.CPU_ABI)) {
			cpuAbiValue += Build.CPU_ABI;
		}
		if (!TextUtils.isEmpty(Build.CPU_ABI2)) {
			cpuAbiValue = cpuAbiValue + "," + Build.CPU_ABI2;
		}
		return cpuAbiValue;
	}

	public static String getDeviceId(Context context) {
		// The fallback is wrapped in '#' so it can be told apart from an identifier reported by
		// the telephony service.
		String DEFAULT_DEVICE_ID = "#"
				+ DeviceIdUtils.getFallbackId() + "#";
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// The telephony id is returned only when it is non-empty. A missing service or an empty id
		// yields the '#'-wrapped fallback.
		if (tm != null && !TextUtils.isEmpty(tm.getDeviceId())) {
			return !TextUtils.isEmpty(tm.getDeviceId()) ? tm
					.getDeviceId() : DEFAULT_DEVICE_ID;
		} else {
			return DEFAULT_DEVICE_ID;
		}
	}

	public static String getLanguage() {
		return !TextUtils.isEmpty(Locale.getDefault().getLanguage()) ? Locale
				.getDefault().getLanguage() : "";
	}

	public static String getSubscriberId(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm != null && !TextUtils.isEmpty(tm.getSubscriberId())) {
			return tm.getSubscriberId();
		} else {
			return "";
		}
	}

	public static float getDensity(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.density;
	}

	public static String getTimeZoneName() {
		// Passing false asks for the standard-time name even while daylight saving is in effect.
		// The English locale keeps the name independent of the device language.
		return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT,
				Locale.ENGLISH);
	}

	public static int getScreenWidth(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}

	public static String getModel() {
		return !TextUtils.isEmpty(Build.MODEL) ? Build.MODEL : "";
	}

	public static int getScreenHeight(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}

	public static String getBrand() {
		return !TextUtils.isEmpty(Build.BRAND) ? Build.BRAND : "";
	}

	/**
	 * The legacy string form of the API level; getSdkInt gives the same level as an int.
	 */
	public static String getSdkVersion() {
		return !TextUtils.isEmpty(VERSION.SDK) ? VERSION.SDK : "";
	}

	public static int getSdkInt() {
		return VERSION.SDK_INT;
	}

	public static String getOsRelease() {
		return !TextUtils.isEmpty(VERSION.RELEASE) ? VERSION.RELEASE : "";
	}

	/**
	 * Returns a code: "10" for connected Wi-Fi, "2", "3" or "4" for cellular types grouped by
	 * generation, and "0" when nothing matches or there is no telephony service. Wi-Fi is checked
	 * first, so a device connected to both reports "10".
	 */
	public static String getNetworkType(Context context) {
		String netType = "0";
		boolean bWIFIOn = false;
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (wifiInfo != null) {
				bWIFIOn = wifiInfo.isConnected();
			}
		}
		if (bWIFIOn) {
			netType = "10";
		} else {
			// The mobile type is read only when Wi-Fi is not connected. For example, with Wi-Fi
			// off, LTE gives "4", HSPA+ gives "3" and EDGE gives "2".
			TelephonyManager tmManager = ((TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE));
			if (tmManager != null) {
				int iSubType = tmManager.getNetworkType();
				// Any other or newer type falls to "0".
				switch (iSubType) {
				case TelephonyManager.NETWORK_TYPE_GPRS:
					netType = "2";
					break;
				case TelephonyManager.NETWORK_TYPE_EDGE:
					netType = "2";
					break;
				case TelephonyManager.NETWORK_TYPE_CDMA:
					netType = "2";
					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
					netType = "3";
					break;
				case TelephonyManager.NETWORK_TYPE_1xRTT:
					netType = "2";
					break;
				case TelephonyManager.NETWORK_TYPE_UMTS:
					netType = "3";
					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
					netType = "3";
					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
					netType = "3";
					break;
				case TelephonyManager.NETWORK_TYPE_HSDPA:
					netType = "3";
					break;
				case TelephonyManager.NETWORK_TYPE_HSUPA:
					netType = "3";
					break;
				case TelephonyManager.NETWORK_TYPE_HSPA:
					netType = "3";
					break;
				case TelephonyManager.NETWORK_TYPE_IDEN:
					netType = "2";
					break;
				case TelephonyManager.NETWORK_TYPE_EHRPD:
					netType = "3";
					break;
				case TelephonyManager.NETWORK_TYPE_HSPAP:
					netType = "3";
					break;
				case TelephonyManager.NETWORK_TYPE_LTE:
					netType = "4";
					break;
				default:
					netType = "0";
					break;
				}
			}
		}
		return netType;
	}

}

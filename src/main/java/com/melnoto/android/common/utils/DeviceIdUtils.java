package com.melnoto.android.common.utils;

import android.provider.Settings;
import android.text.TextUtils;

import com.melnoto.android.common.system.SystemConst;

import java.util.UUID;

public final class DeviceIdUtils {
	private static String randomId;

	/**
	 * The device's ANDROID_ID, for devices without a telephony id; when that is empty too, a random
	 * id kept for the life of the process. Reads SystemConst.appContext, so call it after
	 * SystemConst.init has set that.
	 */
	public static String getFallbackId() {
		String id = Settings.Secure.getString(SystemConst.appContext.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		if (TextUtils.isEmpty(id)) {
			if (randomId == null) {
				randomId = UUID.randomUUID().toString();
			}
			id = randomId;
		}
		return id;
	}
}

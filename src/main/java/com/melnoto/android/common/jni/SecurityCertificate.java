/*
 * Wraps three native calls from the BIAS_Security library, each taking a Context and returning a
 * String. The static initializer loads the library and prints a load failure instead of throwing
 * it. Because of that, each fetch method catches UnsatisfiedLinkError and returns an empty string
 * in that case.
 */
package com.melnoto.android.common.jni;

import android.content.Context;

public class SecurityCertificate {
	static {
		SecurityCertificate.class.getName();

		try {
			System.loadLibrary("BIAS_Security");
		} catch (UnsatisfiedLinkError error) {
			error.printStackTrace();
		}
	}

	private static native String getLicence(Context context);

	private static native String getLink(Context context);

	private static native String getSecurity(Context context);

	/**
	 * The method has no body, but calling it still triggers class initialization, which runs the
	 * static library load.
	 */
	public static void preload() {
	}

	public static String fetchLicence(Context context) {
		String licence = "";
		try {
			licence = SecurityCertificate.getLicence(context);
		} catch (UnsatisfiedLinkError error) {
			error.printStackTrace();
		}
		return licence;
	}

	public static String fetchLink(Context context) {
		String link = "";
		try {
			link = SecurityCertificate.getLink(context);
		} catch (UnsatisfiedLinkError error) {
			error.printStackTrace();
		}
		return link;
	}

	public static String fetchSecurity(Context context) {
		String security = "";
		try {
			security = SecurityCertificate.getSecurity(context);
		} catch (UnsatisfiedLinkError error) {
			error.printStackTrace();
		}

		return security;
	}
}

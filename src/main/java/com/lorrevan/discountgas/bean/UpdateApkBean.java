/*
 * Serializable holder for an app-update check: an integer current code, a string version code and
 * a URL, each read and written through a plain getter and setter.
 */
package com.lorrevan.discountgas.bean;

import java.io.Serializable;

public class UpdateApkBean implements Serializable {

	int currentCode;
	String versionCode;
	String url;

	public int getCurrentCode() {
		return currentCode;
	}

	public String getUrl() {
		return url;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public void setCurrentCode(int currentCode) {
		this.currentCode = currentCode;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}
}

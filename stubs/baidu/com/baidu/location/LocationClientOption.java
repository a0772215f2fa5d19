/*
 * Stand-in for the Baidu Location SDK's options (no location device here). Only the coordinate
 * type reaches the fix; the mode, interval, GPS and address settings change nothing, since the
 * stand-in always delivers the one fix of its settings file, address included.
 */
package com.baidu.location;

public final class LocationClientOption {

	public enum LocationMode {
		Hight_Accuracy
	}

	String coorType;

	public void setLocationMode(LocationMode mode) {
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setScanSpan(int span) {
	}

	public void setOpenGps(boolean openGps) {
	}

	public void setIsNeedAddress(boolean needAddress) {
	}
}

/*
 * Stand-in for the Baidu Location SDK's fix (no location device here): the values of the
 * properties file that LocationClient read, each under its getter's name ("address" for
 * getAddrStr). A missing text is null and a missing number 0, as the SDK leaves them.
 */
package com.baidu.location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;

public final class BDLocation {

	private final Properties fix;
	private final String coorType;
	private final String time;

	BDLocation(Properties fix, String coorType) {
		this.fix = fix;
		this.coorType = coorType;
		this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}

	private double number(String key) {
		return Double.parseDouble(fix.getProperty(key, "0").trim());
	}

	public String getAddrStr() {
		return fix.getProperty("address");
	}

	public double getAltitude() {
		return number("altitude");
	}

	public int getLocType() {
		return (int) number("locType");
	}

	public String getCoorType() {
		return coorType;
	}

	public String getCity() {
		return fix.getProperty("city");
	}

	public String getCityCode() {
		return fix.getProperty("cityCode");
	}

	public float getDirection() {
		return (float) number("direction");
	}

	public String getDistrict() {
		return fix.getProperty("district");
	}

	public double getLatitude() {
		return number("latitude");
	}

	public double getLongitude() {
		return number("longitude");
	}

	public String getNetworkLocationType() {
		return fix.getProperty("networkLocationType");
	}

	public int getOperators() {
		return (int) number("operators");
	}

	public String getProvince() {
		return fix.getProperty("province");
	}

	public float getRadius() {
		return (float) number("radius");
	}

	public float getSpeed() {
		return (float) number("speed");
	}

	public int getSatelliteNumber() {
		return (int) number("satelliteNumber");
	}

	public String getStreet() {
		return fix.getProperty("street");
	}

	public String getStreetNumber() {
		return fix.getProperty("streetNumber");
	}

	public String getTime() {
		return time;
	}
}

/*
 * Serializable holder for one location fix, filled field by field through setters and read back
 * through getters. Every field starts as an empty string or zero. A field whose setter was never
 * called therefore reads as that default rather than null.
 */
package com.melnoto.android.common.map;

import java.io.Serializable;

public class LocationInfo implements Serializable {
	/**
	 * Fixed so that instances serialized by one build still deserialize in another while the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 1977701686757267909L;

	private String time = "";
	/**
	 * Holds the location type as decimal text; the receiver builds it with the type plus "", so
	 * type 61 is stored as "61".
	 */
	private String code = "";
	/**
	 * Latitude and longtitude are plain doubles in whatever coordinate type coorTpye records.
	 */
	private double latitude = 0;
	private double longtitude = 0;
	private float radius = 0;
	private float speed = 0;
	private int satellite = 0;
	private float direction = 0;
	private String address = "";
	private int operationers = 0;
	/**
	 * Holds the altitude as text built from a double, so 12.5 is stored as "12.5".
	 */
	private String altitude = "";
	private String city = "";
	private String cityCode = "";
	private String coorTpye = "";
	private String district = "";
	private String networkTpye = "";
	private String province = "";
	private String street = "";
	private String streetNumber = "";

	/**
	 * Getters return the stored field directly; a String getter returns null only if its setter
	 * stored null.
	 */
	public String getAddress() {
		return address;
	}

	public String getAltitude() {
		return altitude;
	}

	public String getCity() {
		return city;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getCode() {
		return code;
	}

	public String getCoorTpye() {
		return coorTpye;
	}

	public float getDirection() {
		return direction;
	}

	public String getDistrict() {
		return district;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongtitude() {
		return longtitude;
	}

	public String getNetworkTpye() {
		return networkTpye;
	}

	public int getOperationers() {
		return operationers;
	}

	public String getProvince() {
		return province;
	}

	public float getRadius() {
		return radius;
	}

	public int getSatellite() {
		return satellite;
	}

	public float getSpeed() {
		return speed;
	}

	public String getStreet() {
		return street;
	}

	public String getStreetNumber() {
		return streetNumber;
	}

	public String getTime() {
		return time;
	}

	/**
	 * Setters store the value as given, including null, which then replaces the empty-string
	 * default.
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	public void setAltitude(String altitude) {
		this.altitude = altitude;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCoorTpye(String coorTpye) {
		this.coorTpye = coorTpye;
	}

	public void setDirection(float direction) {
		this.direction = direction;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongtitude(double longtitude) {
		this.longtitude = longtitude;
	}

	public void setNetworkTpye(String networkTpye) {
		this.networkTpye = networkTpye;
	}

	public void setOperationers(int operationers) {
		this.operationers = operationers;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setRadius(float radius) {
		this.radius = radius;
	}

	public void setSatellite(int satellite) {
		this.satellite = satellite;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public void setStreetNumber(String streetNumber) {
		this.streetNumber = streetNumber;
	}

	public void setTime(String time) {
		this.time = time;
	}

}

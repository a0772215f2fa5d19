/*
 * Stand-in for the Baidu Navigation SDK's route node (no navigation engine here): a named point.
 */
package com.baidu.navisdk.adapter;

import java.io.Serializable;

public class BNRoutePlanNode implements Serializable {

	private static final long serialVersionUID = 1L;

	public enum CoordinateType {
		BD09LL
	}

	private final double longitude;
	private final double latitude;
	final String name;
	private final CoordinateType coordinateType;

	public BNRoutePlanNode(double longitude, double latitude, String name, String description,
			CoordinateType coordinateType) {
		this.longitude = longitude;
		this.latitude = latitude;
		this.name = name;
		this.coordinateType = coordinateType;
	}

	public double getLongitude() {
		return longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public CoordinateType getCoordinateType() {
		return coordinateType;
	}

	/** A point on the earth, and not the 0,0 of a missing fix. */
	boolean isValid() {
		return coordinateType != null && Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180
				&& (latitude != 0 || longitude != 0);
	}
}

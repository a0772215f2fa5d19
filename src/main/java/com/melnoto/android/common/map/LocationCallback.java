/*
 * Receives a LocationInfo when the receiver accepts a fix's location type.
 */
package com.melnoto.android.common.map;

public interface LocationCallback {
	public void onLocationReceived(LocationInfo info);
}

/*
 * Stand-in for the Baidu Location SDK's listener (no location device here): gets the fix that
 * LocationClient reads from its settings file.
 */
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);
}

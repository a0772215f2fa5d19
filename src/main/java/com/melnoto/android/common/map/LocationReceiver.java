/*
 * Turns each location callback into a LocationInfo and passes it to the owning BaiduLocator's
 * listener. It stops the owner's client before anything else, so one start of the client yields at
 * most one delivered fix. It reads the client, listener and TAG fields directly from the owner.
 */
package com.melnoto.android.common.map;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

final class LocationReceiver implements BDLocationListener {
	private BaiduLocator owner;

	private LocationReceiver(BaiduLocator owner) {
		this.owner = owner;
	}

	/**
	 * BaiduLocator constructs it through this form; the byte argument is ignored and the call goes
	 * to the private constructor.
	 */
	LocationReceiver(BaiduLocator owner, byte unused) {
		this(owner);
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		this.owner.client.stop();
		// A null location is ignored without logging, and the client has already been stopped by
		// then.
		if (location != null) {
			LocationInfo info = new LocationInfo();
			info.setAddress(location.getAddrStr());
			info.setAltitude(location.getAltitude() + "");
			info.setCode(location.getLocType() + "");
			info.setCoorTpye(location.getCoorType());
			info.setCity(location.getCity());
			info.setCityCode(location.getCityCode());
			info.setDirection(location.getDirection());
			info.setDistrict(location.getDistrict());
			info.setLatitude(location.getLatitude());
			info.setLongtitude(location.getLongitude());
			info.setNetworkTpye(location.getNetworkLocationType());
			info.setOperationers(location.getOperators());
			info.setProvince(location.getProvince());
			info.setRadius(location.getRadius());
			info.setSpeed(location.getSpeed());
			info.setSatellite(location.getSatelliteNumber());
			info.setStreet(location.getStreet());
			info.setStreetNumber(location.getStreetNumber());
			info.setTime(location.getTime());
			// only these location types are passed on; any other is logged as an error
			if (61 == location.getLocType()
					|| 65 == location.getLocType()
					|| 66 == location.getLocType()
					|| 68 == location.getLocType()
					|| 161 == location.getLocType()) {
				if (this.owner.listener != null) {
					this.owner.listener.onLocationReceived(info);
				}
			} else {
				// A rejected fix is logged with its type code and never reaches the listener.
				Log.e(this.owner.TAG, "code:" + info.getCode());
			}
		}
	}
}

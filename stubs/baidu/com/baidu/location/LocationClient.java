/*
 * Stand-in for the Baidu Location SDK's client (no location device here). start() delivers, on
 * the main thread, one fix read from a properties file: stubs/baidu/location.properties under the
 * working directory, or the file named by the system property baidu.location. Its keys are the
 * BDLocation getters' names (latitude, longitude, city, address, locType, ...).
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public final class LocationClient {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private String coorType;
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		coorType = option.coorType;
	}

	public void start() {
		final BDLocation fix = new BDLocation(readFix(), coorType);
		started = true;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!started)
					return;
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					listener.onReceiveLocation(fix);
				}
			}
		});
	}

	public void stop() {
		started = false;
	}

	private static Properties readFix() {
		String path = System.getProperty("baidu.location", "stubs/baidu/location.properties");
		Properties fix = new Properties();
		try (Reader reader = new InputStreamReader(new FileInputStream(path), "UTF-8")) {
			fix.load(reader);
		} catch (IOException e) {
			throw new IllegalStateException("no location fix in " + path, e);
		}
		return fix;
	}
}

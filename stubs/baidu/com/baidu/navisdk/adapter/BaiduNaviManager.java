/*
 * Stand-in for the Baidu Navigation SDK's manager (no navigation engine here). init reports, on
 * the main thread, a start, a passed key check and a success. launchNavigator plans nothing: after
 * that success and with two valid nodes it hands them to BNRouteGuideManager and calls
 * onJumpToNavigator, else onRoutePlanFailed, on the main thread.
 */
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class BaiduNaviManager {

	public interface NaviInitListener {
		void onAuthResult(int status, String msg);

		void initStart();

		void initSuccess();

		void initFailed();
	}

	public interface RoutePlanListener {
		void onJumpToNavigator();

		void onRoutePlanFailed();
	}

	private static BaiduNaviManager instance;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean initialised;

	private BaiduNaviManager() {
	}

	public static synchronized BaiduNaviManager getInstance() {
		if (instance == null)
			instance = new BaiduNaviManager();
		return instance;
	}

	public void init(Activity activity, String sdcardRootPath, String appFolderName,
			final NaviInitListener listener, Object ttsCallback) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.initStart();
				listener.onAuthResult(0, "");
				initialised = true;
				listener.initSuccess();
			}
		});
	}

	public void launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference,
			boolean gpsNavigation, final RoutePlanListener listener) {
		final boolean planned = initialised && nodes != null && nodes.size() == 2
				&& nodes.get(0) != null && nodes.get(0).isValid()
				&& nodes.get(1) != null && nodes.get(1).isValid();
		if (planned)
			BNRouteGuideManager.getInstance().setRoute(nodes.get(0), nodes.get(1));
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (planned)
					listener.onJumpToNavigator();
				else
					listener.onRoutePlanFailed();
			}
		});
	}
}

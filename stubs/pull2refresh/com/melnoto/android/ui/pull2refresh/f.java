// Stand-in for the pull-to-refresh library's refresh listener under its short name f
// (com.melnoto.android.ui.pull2refresh).
package com.melnoto.android.ui.pull2refresh;

import android.view.View;

public interface f<V extends View> {
	/**
	 * onRefresh.
	 */
	void a(PullToRefreshBase<V> refreshView);
}

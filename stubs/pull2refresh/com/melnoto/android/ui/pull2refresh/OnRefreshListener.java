// Stand-in for the pull-to-refresh library's top-level refresh listener (com.melnoto.android.ui.pull2refresh).
package com.melnoto.android.ui.pull2refresh;

import android.view.View;

/**
 * The same listener as PullToRefreshBase.OnRefreshListener, under its top-level name.
 */
public interface OnRefreshListener<V extends View> extends PullToRefreshBase.OnRefreshListener<V> {
}

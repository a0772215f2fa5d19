// Stand-in for the pull-to-refresh library's base view (com.melnoto.android.ui.pull2refresh).
package com.melnoto.android.ui.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A LinearLayout holding the refreshable view. A downward drag that starts while the refreshable
 * view is at its top calls the refresh listener; onRefreshComplete ends the refresh. Views given
 * to it in XML go into the refreshable view.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
	public enum Mode {
		PULL_FROM_START
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T refreshableView;
	private final int touchSlop;
	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener<T> onRefreshListener;
	private float downY;
	private boolean pulling;
	private boolean refreshing;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		refreshableView = createRefreshableView(context);
		super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context);

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		((ViewGroup) refreshableView).addView(child, index, params);
	}

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setMode(Mode mode) {
		this.mode = mode;
	}

	/**
	 * Takes the nested listener and the top-level OnRefreshListener, which extends it.
	 */
	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
	}

	public final void onRefreshComplete() {
		refreshing = false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			pulling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!pulling && mode == Mode.PULL_FROM_START && !refreshing
					&& event.getY() - downY > touchSlop
					&& !refreshableView.canScrollVertically(-1)) {
				pulling = true;
			}
			break;
		default:
			break;
		}
		return pulling;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			pulling = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			onInterceptTouchEvent(event);
			return true;
		case MotionEvent.ACTION_UP:
			if (pulling) {
				pulling = false;
				refresh();
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			pulling = false;
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	/**
	 * Refreshing only sets a flag and calls the listener, so no pull header or progress indicator
	 * is ever shown, unlike the library; onRefreshComplete only clears that flag.
	 */
	private void refresh() {
		refreshing = true;
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh(this);
		}
	}
}

// Stand-in for the wheel widget library's WheelView (com.melnoto.android.ui.wheel): a scrolling
// column of the adapter's item views; tapping an item picks it.
package com.melnoto.android.ui.wheel.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.melnoto.android.ui.wheel.widget.adapters.BaseWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ScrollView {
	private final LinearLayout items;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private int currentItem;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		items = new LinearLayout(context);
		items.setOrientation(LinearLayout.VERTICAL);
		addView(items);
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	/**
	 * Shows one view of the adapter per item.
	 */
	public void setViewAdapter(BaseWheelTextAdapter adapter) {
		items.removeAllViews();
		for (int i = 0; i < adapter.getItemsCount(); i++) {
			View view = adapter.getItem(i, null, items);
			view.setOnClickListener(new WheelItemClickListener(this, i));
			items.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		currentItem = index;
	}

	/**
	 * Drops the item views and goes back to the first item.
	 */
	public void reset() {
		items.removeAllViews();
		currentItem = 0;
	}

	/**
	 * Makes the item current, then tells the changing listeners and the scrolling listeners.
	 */
	void pick(int index) {
		currentItem = index;
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this);
		}
		for (OnWheelScrollListener listener : scrollingListeners) {
			listener.onScrollingFinished(this);
		}
	}
}

// Stand-in for the wheel widget library's text adapter (com.melnoto.android.ui.wheel).
package com.melnoto.android.ui.wheel.widget.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Makes a TextView per item, white for the picker's dark panel: the current item at maxTextSize,
 * the others at minTextSize (sp).
 */
public abstract class BaseWheelTextAdapter {
	private final Context context;
	private final int currentItem;
	private final int maxTextSize;
	private final int minTextSize;
	private final ArrayList<View> itemViews = new ArrayList<View>();

	protected BaseWheelTextAdapter(Context context, int currentItem, int maxTextSize,
			int minTextSize) {
		this.context = context;
		this.currentItem = currentItem;
		this.maxTextSize = maxTextSize;
		this.minTextSize = minTextSize;
	}

	protected abstract CharSequence getItemText(int index);

	public abstract int getItemsCount();

	public View getItem(int index, View convertView, ViewGroup parent) {
		TextView view = new TextView(context);
		view.setText(getItemText(index));
		view.setTextSize(index == currentItem ? maxTextSize : minTextSize);
		view.setTextColor(Color.WHITE);
		view.setGravity(Gravity.CENTER);
		view.setPadding(0, 8, 0, 8);
		itemViews.add(view);
		return view;
	}

	/**
	 * The item views made so far; dropped when the data changes.
	 */
	public ArrayList<View> getItemViews() {
		return itemViews;
	}

	protected void notifyDataChanged() {
		itemViews.clear();
	}
}

/*
 * Wheel adapter that serves item text from a list of strings. It passes the starting index and the
 * large and small text sizes to its base class, and reports the list's size as the item count.
 */
package com.lorrevan.discountgas.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melnoto.android.ui.wheel.widget.adapters.BaseWheelTextAdapter;

import java.util.ArrayList;

final class TextWheelAdapter extends BaseWheelTextAdapter {

	final CityPickerDialog dialog;
	
	ArrayList<String> items;

	protected TextWheelAdapter(CityPickerDialog dialog, Context context, ArrayList items,
			int currentItem, int maxsize, int minsize) {
		super(context, currentItem, maxsize, minsize);
		this.dialog = dialog;
		this.items = items;
		notifyDataChanged();
	}

	@Override
	public final View getItem(int index, View view, ViewGroup group) {
		return super.getItem(index, view, group);
	}

	@Override
	protected final CharSequence getItemText(int index) {
		// String concatenation turns a null entry into the text null rather than returning a null
		// CharSequence.
		return items.get(index) + "";
	}

	@Override
	public final int getItemsCount() {
		return items.size();
	}
}

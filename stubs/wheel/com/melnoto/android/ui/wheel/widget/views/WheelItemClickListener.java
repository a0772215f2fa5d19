// Part of the stand-in for the wheel widget library (com.melnoto.android.ui.wheel).
package com.melnoto.android.ui.wheel.widget.views;

import android.view.View;

/**
 * A tap on an item view picks that item.
 */
final class WheelItemClickListener implements View.OnClickListener {
	private final WheelView wheel;
	private final int index;

	WheelItemClickListener(WheelView wheel, int index) {
		this.wheel = wheel;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		wheel.pick(index);
	}
}

// Stand-in for the wheel widget library (com.melnoto.android.ui.wheel): told when a pick has settled.
package com.melnoto.android.ui.wheel.widget.views;

public interface OnWheelScrollListener {
	void onScrollingFinished(WheelView wheel);
}

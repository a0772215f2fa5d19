// Stand-in for the wheel widget library (com.melnoto.android.ui.wheel): told when the current item changes.
package com.melnoto.android.ui.wheel.widget.views;

public interface OnWheelChangedListener {
	void onChanged(WheelView wheel);
}

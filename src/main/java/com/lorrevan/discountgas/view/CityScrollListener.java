/*
 * When the city wheel stops scrolling, stores its index as the dialog's selectedCity, which the OK
 * click reports, then enlarges the matching city item through updateTextSizes.
 */
package com.lorrevan.discountgas.view;

import com.melnoto.android.ui.wheel.widget.views.OnWheelScrollListener;
import com.melnoto.android.ui.wheel.widget.views.WheelView;

final class CityScrollListener implements OnWheelScrollListener {

	final CityPickerDialog dialog;
	
	CityScrollListener(CityPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onScrollingFinished(WheelView wheelView) {
		dialog.selectedCity = wheelView.getCurrentItem();
		final String selectedText = (String) dialog.cityAdapter.getItemText(wheelView.getCurrentItem());
		dialog.updateTextSizes(selectedText, dialog.cityAdapter);
	}
}

/*
 * Each time the city wheel's value changes, takes the text of its current item from the dialog's
 * cityAdapter and passes it to updateTextSizes, which enlarges that item and shrinks the rest.
 */
package com.lorrevan.discountgas.view;

import com.melnoto.android.ui.wheel.widget.views.OnWheelChangedListener;
import com.melnoto.android.ui.wheel.widget.views.WheelView;

final class CityChangedListener implements OnWheelChangedListener {

	final CityPickerDialog dialog;
	
	CityChangedListener(CityPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onChanged(WheelView wheelView) {
		final String selectedText = (String) dialog.cityAdapter.getItemText(wheelView.getCurrentItem());
		dialog.updateTextSizes(selectedText, dialog.cityAdapter);
	}
}

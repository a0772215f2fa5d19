/*
 * Each time the province wheel changes, enlarges the matching province item and rebuilds the city
 * wheel with that province's cities.
 */
package com.lorrevan.discountgas.view;

import com.melnoto.android.ui.wheel.widget.views.OnWheelChangedListener;
import com.melnoto.android.ui.wheel.widget.views.WheelView;

final class ProvinceChangedListener implements OnWheelChangedListener {

	final CityPickerDialog dialog;
	
	ProvinceChangedListener(CityPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onChanged(WheelView wheelView) {
		final String selectdText = (String) dialog.provinceAdapter.getItemText(wheelView.getCurrentItem());
		dialog.updateTextSizes(selectdText, dialog.provinceAdapter);
		// The province's cities are looked up by its text. The city wheel is then reset to index
		// 0, and selectedCity is set to match, so an old city index cannot point past a new and
		// possibly shorter list.
		dialog.cityAdapter = new TextWheelAdapter(dialog, dialog.context, dialog.citiesByProvince.get(selectdText),
				0, dialog.maxTextSize, dialog.minTextSize);
		dialog.cityWheel.reset();
		dialog.cityWheel.setViewAdapter(dialog.cityAdapter);
		dialog.cityWheel.setCurrentItem(0);
		dialog.selectedCity = 0;
	}
}

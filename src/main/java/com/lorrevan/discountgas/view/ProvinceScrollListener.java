/*
 * When the province wheel stops scrolling, stores its index as selectedProvince, which onClick
 * uses to pick both the province and its city list, then enlarges the matching province item.
 */
package com.lorrevan.discountgas.view;

import com.melnoto.android.ui.wheel.widget.views.OnWheelScrollListener;
import com.melnoto.android.ui.wheel.widget.views.WheelView;

final class ProvinceScrollListener implements OnWheelScrollListener {

	final CityPickerDialog dialog;
	
	ProvinceScrollListener(CityPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onScrollingFinished(WheelView wheelView) {
		dialog.selectedProvince = wheelView.getCurrentItem();
		final String selectedText = (String) dialog.provinceAdapter.getItemText(wheelView.getCurrentItem());
		dialog.updateTextSizes(selectedText, dialog.provinceAdapter);
	}
}

/*
 * Shows a two-wheel province and city picker in a dialog and reports the chosen pair to an
 * OnCitySelectedListener. onCreate copies names from IllegalCityRegistry.provinceList into an
 * ordered province list and a map from province to city names, then binds one TextWheelAdapter to
 * each wheel. The package-private listener classes work on this dialog's fields. The scroll-end
 * listeners write selectedProvince and selectedCity. A province change swaps in a new cityAdapter.
 * onClick reads the two indexes back when OK is tapped.
 */
package com.lorrevan.discountgas.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melnoto.android.ui.wheel.widget.views.WheelView;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.util.IllegalCityRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class CityPickerDialog extends Dialog implements View.OnClickListener {

	private View container;

	private View childContainer;

	private WheelView provinceWheel;

	WheelView cityWheel;

	private TextView okButton, cancelButton;

	private OnCitySelectedListener listener;

	TextWheelAdapter provinceAdapter, cityAdapter;

	private ArrayList<String> provinces = new ArrayList<String>();

	/**
	 * Keyed by province name. If a name appears twice in provinceList, only its last city list is
	 * kept, because put replaces the earlier entry.
	 */
	Map<String, ArrayList<String>> citiesByProvince = new HashMap<String, ArrayList<String>>();

	Context context;

	/**
	 * Sizes given to every adapter and to updateTextSizes: the item whose text matches the
	 * selection gets 18, and every other item gets 14.
	 */
	int maxTextSize = 18, minTextSize = 14;

	/**
	 * Indexes into provinces and into the current province's city list. Scroll-end listeners write
	 * them, and ProvinceChangedListener resets selectedCity to 0 when the province changes.
	 */
	int selectedProvince = 0, selectedCity = 0;

	public final void setListener(OnCitySelectedListener listener) {
		this.listener = listener;
	}

	public CityPickerDialog(Context context) {
		super(context, R.style.dialog_common);
		this.context = context;
	}

	@Override
	public final void onClick(View view) {
		// The city is found through the map by province name, so the reported pair comes from the
		// stored indexes rather than from the wheels themselves.
		if (view == okButton && listener != null)
			listener.onCitySelected(
					provinces.get(selectedProvince),
					citiesByProvince.get(provinces.get(selectedProvince))
							.get(selectedCity));
		// A tap on the inner panel is ignored, so clicks inside it keep the dialog open. Taps on
		// the outer container, OK and Cancel all close it.
		if (view != childContainer) {
			this.dismiss();
			this.dismiss();
		}
	}

	public final void updateTextSizes(String selectdText, TextWheelAdapter adapter) {
		ArrayList<View> itemViews = adapter.getItemViews();
		int size = itemViews.size();
		for (int i = 0; i < size; i++) {
			TextView textView = (TextView) itemViews.get(i);
			// Items are matched by their text, so if two items share the selected text, both are
			// drawn at the large size.
			if (selectdText.equals(textView.getText().toString())) {
				textView.setTextSize(maxTextSize);
			} else {
				textView.setTextSize(minTextSize);
			}
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_choose_city);
		provinceWheel = (WheelView) this.findViewById(R.id.wv_province);
		cityWheel = (WheelView) this.findViewById(R.id.wv_city);
		container = this.findViewById(R.id.ll_dialog_choose_city);
		childContainer = this.findViewById(R.id.ll_dialog_choose_city_child);
		okButton = (TextView) this.findViewById(R.id.btn_ok);
		cancelButton = (TextView) this.findViewById(R.id.btn_cancel);
		container.setOnClickListener(this);
		childContainer.setOnClickListener(this);
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		provinceWheel.addChangingListener(new ProvinceChangedListener(this));
		provinceWheel.addScrollingListener(new ProvinceScrollListener(this));
		cityWheel.addChangingListener(new CityChangedListener(this));
		cityWheel.addScrollingListener(new CityScrollListener(this));

		// The first pass fixes the wheel order of provinces, and the second fills the map. Both
		// walk provinceList by the same index.
		for (int i = 0; i < IllegalCityRegistry.provinceList.size(); i++) {
			provinces.add(IllegalCityRegistry.provinceList.get(i).getProvince());
		}
		for (int i = 0; i < IllegalCityRegistry.provinceList.size(); i++) {
			ArrayList<String> citiesList = new ArrayList<String>();
			for (int j = 0; j < IllegalCityRegistry.provinceList.get(i)
					.getCitys().size(); j++) {
				citiesList.add(IllegalCityRegistry.provinceList.get(i)
						.getCitys().get(j).getCity_name());
			}
			citiesByProvince.put(IllegalCityRegistry.provinceList.get(i)
					.getProvince(), citiesList);
		}
		provinceAdapter = new TextWheelAdapter(this, context, provinces,
				selectedProvince, maxTextSize, minTextSize);
		provinceWheel.reset();
		provinceWheel.setViewAdapter(provinceAdapter);
		provinceWheel.setCurrentItem(selectedProvince);
		
		// The city wheel starts on the cities of the province at selectedProvince, which is 0 on a
		// first creation.
		cityAdapter = new TextWheelAdapter(this, context,
				citiesByProvince.get(provinces.get(selectedProvince)),
				selectedCity, maxTextSize, minTextSize);
		cityWheel.reset();
		cityWheel.setViewAdapter(cityAdapter);
		cityWheel.setCurrentItem(selectedCity);
	}
}

/*
 * Applies a picked province and city to the query form of IllegalQueryActivity. It shows the
 * province-city label and looks up the city's rules in IllegalCityRegistry. From those rules it
 * sets the city abbreviation and shows or hides the engine-number and VIN rows, with matching
 * hints and length limits. When no rules are found only the label changes, and the rows keep their
 * earlier state.
 */
package com.lorrevan.discountgas.home;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.util.IllegalCityRegistry;
import com.lorrevan.discountgas.view.OnCitySelectedListener;

final class IllegalQueryListener implements OnCitySelectedListener {

	final IllegalQueryActivity activity;
	
	IllegalQueryListener(IllegalQueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onCitySelected(String province, String city) {
		activity.cityLabel = province + "-" + city;
		activity.cityButton.setText(activity.cityLabel);

		activity.cityBean = IllegalCityRegistry.findCity(province, city);
		if (activity.cityBean != null) {
			if (!TextUtils.isEmpty(activity.cityBean.getAbbr())) {
				activity.cityShortNameView.setText(activity.cityBean.getAbbr());
			}

			// An engine value of "1" shows the engine row. An engineno of "0" allows the full 18
			// characters; any other number caps the input at that many characters and replaces X
			// in the hint, so "6" limits entry to 6 characters.
			if (activity.cityBean.getEngine().equals("1")) {
				if (activity.cityBean.getEngineno().equals("0")) {
					activity.engineNumEdit.setHint(R.string.hint_engine_num);
					activity.engineNumEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(18) });
				} else {
					// A non-numeric engineno makes parseInt throw NumberFormatException.
					int engineNo = Integer.parseInt(activity.cityBean.getEngineno());
					activity.engineNumEdit.setHint(activity.getString(R.string.hint_engine_last_x_num).replace("X", "" + engineNo));
					activity.engineNumEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(engineNo) });
				}
				activity.findViewById(R.id.rl_engine_num).setVisibility(View.VISIBLE);
			} else {
				activity.findViewById(R.id.rl_engine_num).setVisibility(View.GONE);
			}

			if (activity.cityBean.getClassa().equals("1") || activity.cityBean.getClassa().equals("1")) {
				// The VIN row follows the same scheme, allowing 17 characters when classno is "0".
				if (activity.cityBean.getClassno().equals("0")) {
					activity.vinNumEdit.setHint(R.string.hint_vin_num);
					activity.vinNumEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(17) });
				} else {
					int classNo = Integer.parseInt(activity.cityBean.getClassno());
					activity.vinNumEdit.setHint(activity.getString(R.string.hint_vin_last_x_num).replace("X", "" + classNo));
					activity.vinNumEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(classNo) });
				}
				activity.findViewById(R.id.rl_vin_num).setVisibility(View.VISIBLE);
			} else {
				activity.findViewById(R.id.rl_vin_num).setVisibility(View.GONE);
			}
		}
	}

}

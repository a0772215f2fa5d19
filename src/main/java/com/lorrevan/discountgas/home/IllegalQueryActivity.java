/*
 * Collects a violation query and sends it. The city button opens a CityPickerDialog, whose
 * IllegalQueryListener supplies cityLabel and cityBean. The query button then checks plate, engine
 * number and VIN against that city's rules and posts the parameters to api/checkViolation.do with
 * a loading indicator; IllegalQueryCallback handles the reply. A city must be chosen before any
 * field is checked, because the rules come from cityBean.
 */
package com.lorrevan.discountgas.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melnoto.android.common.component.BiActivity;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.home.bean.IllegalCityBean;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.view.CityPickerDialog;
import com.lorrevan.discountgas.view.TitleBarUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 违章查询
 *
 */
public class IllegalQueryActivity extends BiActivity implements View.OnClickListener {

	private EditText carNumEdit;
	EditText engineNumEdit;
	EditText vinNumEdit;

	TextView cityShortNameView;
	Button cityButton;

	/**
	 * Set together with cityBean outside this class. The query handler dereferences cityBean as
	 * soon as cityLabel is non-empty.
	 */
	String cityLabel;
	/**
	 * 城市信息
	 */
	IllegalCityBean cityBean;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_city:
			CityPickerDialog cityPicker = new CityPickerDialog(this);
			// A new picker is built on each tap, and touching outside it does not cancel it.
			cityPicker.setCanceledOnTouchOutside(false);
			cityPicker.show();
			cityPicker.setListener(new IllegalQueryListener(this));
			break;

		case R.id.btn_query:
			// valid turns true only when every required field passes. The first failure shows one
			// toast, focuses that field and sends nothing.
			boolean valid = false;
			// validation stops at the first invalid field
			validate: {
				if (TextUtils.isEmpty(cityLabel) || cityBean == null) {
					Toast.makeText(this, R.string.pelase_choose_city, Toast.LENGTH_SHORT).show();
				} else if (carNumEdit.length() != 6) {
					carNumEdit.requestFocus();
					Toast.makeText(this, R.string.pelase_input_right_car_num, Toast.LENGTH_SHORT).show();
				} else {
					// An engine value of "1" means this city needs an engine number. An engineno
					// of "0" accepts any non-empty input. Otherwise the input must have exactly
					// the configured count, e.g. engineno "6" needs 6 characters. A non-numeric
					// engineno throws NumberFormatException.
					if (cityBean.getEngine().equals("1")) {
						if (cityBean.getEngineno().equals("0")) {
							if (engineNumEdit.length() <= 0) {
								engineNumEdit.requestFocus();
								Toast.makeText(this, R.string.pelase_input_right_engine_num, Toast.LENGTH_SHORT).show();
								break validate;
							}
						} else {
							int engineNo = Integer.parseInt(cityBean.getEngineno());
							if (engineNumEdit.length() != engineNo) {
								engineNumEdit.requestFocus();
								Toast.makeText(this, R.string.pelase_input_right_engine_num, Toast.LENGTH_SHORT).show();
								break validate;
							}
						}
					}
					// The VIN rules mirror the engine rules, except that a classno of "0" requires
					// exactly 17 characters rather than any input. When the city does not flag
					// classa, the VIN is not checked and the form is valid.
					if (cityBean.getClassa().equals("1") || cityBean.getClassa().equals("1")) {
						if (cityBean.getClassno().equals("0")) {
							if (vinNumEdit.length() != 17) {
								vinNumEdit.requestFocus();
								Toast.makeText(this, R.string.pelase_input_right_vin_num, Toast.LENGTH_SHORT).show();
							} else {
								valid = true;
							}
						} else {
							// A non-numeric classno throws NumberFormatException here, as engineno
							// does above.
							int classno = Integer.parseInt(cityBean.getClassno());
							if (vinNumEdit.length() != classno) {
								vinNumEdit.requestFocus();
								Toast.makeText(this, R.string.pelase_input_right_vin_num, Toast.LENGTH_SHORT).show();
							} else {
								valid = true;
							}
						}
					} else {
						valid = true;
					}
				}
			}

			if (valid) {
				Map<String, String> params = new HashMap<String, String>();
				// hpzl is always sent as "02". The plate sent is the city abbreviation followed by
				// the typed characters.
				params.put("city", cityBean.getCity_code());
				params.put("hphm", cityBean.getAbbr() + carNumEdit.getText().toString());
				params.put("hpzl", "02");
				// engineno and classno are only sent when the city requires them, which matches
				// the checks above.
				if (cityBean.getEngine().equals("1")) {
					params.put("engineno", engineNumEdit.getText().toString());
				}
				if (cityBean.getClassa().equals("1") || cityBean.getClassa().equals("1")) {
					params.put("classno", vinNumEdit.getText().toString());
				}
				// The request uses the loading variant, and IllegalQueryCallback receives the
				// reply along with this activity.
				HttpRequests.requestWithLoading(this, HttpRequests.baseUrl + "api/checkViolation.do", params, new IllegalQueryCallback(this));
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.illegal_query_activity);
		TitleBarUtil.setupTitleBar(this, R.string.illegal_query);

		cityShortNameView = (TextView) findViewById(R.id.tv_city_short_name);
		cityButton = (Button) findViewById(R.id.btn_city);
		carNumEdit = (EditText) findViewById(R.id.et_car_num);
		// The engine and VIN rows start hidden. Their edit texts are still bound, so validation
		// can read their lengths.
		findViewById(R.id.rl_engine_num).setVisibility(View.GONE);
		findViewById(R.id.rl_vin_num).setVisibility(View.GONE);
		engineNumEdit = (EditText) findViewById(R.id.et_engine_num);
		vinNumEdit = (EditText) findViewById(R.id.et_vin_num);

		cityButton.setOnClickListener(this);
		findViewById(R.id.btn_query).setOnClickListener(this);
	}
}

/*
 * Shows one violation record passed in through the launching Intent. onCreate reads a CarBean and
 * an IllegalInfoBean from the CAR_INFO and ILLEGAL_INFO extras and binds the text views. It then
 * copies the plate number and the record's code, status, date, area, act, fen and money into them.
 * Views whose bean is absent keep their layout text, and the handle button is hidden at start.
 */
package com.lorrevan.discountgas.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melnoto.android.common.component.BiActivity;
import com.melnoto.android.common.utils.ResourceUtils;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.home.bean.CarBean;
import com.lorrevan.discountgas.home.bean.IllegalInfoBean;
import com.lorrevan.discountgas.view.TitleBarUtil;

/**
 * 违章详情
 *
 */
public class IllegalDetailsActivity extends BiActivity implements View.OnClickListener {

	private CarBean carBean;
	private IllegalInfoBean illegalInfo;
	private TextView carNumView;
	private TextView illegalCodeView;
	private TextView handledStatusView;
	private TextView illegalTimeView;
	private TextView illegalAddressView;
	private TextView illegalActionView;
	private TextView illegalPointView;
	private TextView illegalMoneyView;
	private Button handleButton;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Extras are read before super.onCreate. A missing extra yields null and a failed cast is
		// swallowed, so either bean may be null below.
		try {
			carBean = (CarBean) getIntent().getSerializableExtra("CAR_INFO");
			illegalInfo = (IllegalInfoBean) getIntent().getSerializableExtra("ILLEGAL_INFO");
		} catch (Exception e) {
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.illegal_details_activity);
		TitleBarUtil.setupTitleBar(this, R.string.illegal_details);

		carNumView = (TextView) findViewById(R.id.tv_car_num);
		illegalCodeView = (TextView) findViewById(R.id.tv_illegal_code);
		handledStatusView = (TextView) findViewById(R.id.tv_handled_status);
		illegalTimeView = (TextView) findViewById(R.id.tv_illegal_time);
		illegalAddressView = (TextView) findViewById(R.id.tv_illegal_address);
		illegalActionView = (TextView) findViewById(R.id.tv_illegal_action);
		illegalPointView = (TextView) findViewById(R.id.tv_illegal_point);
		illegalMoneyView = (TextView) findViewById(R.id.tv_illegal_money);
		handleButton = (Button) findViewById(R.id.btn_handle);
		handleButton.setVisibility(View.GONE);
		handleButton.setOnClickListener(this);

		// The plate view is only written when the car bean has a non-empty hphm.
		if (carBean != null && !TextUtils.isEmpty(carBean.getHphm())) {
			carNumView.setText(carBean.getHphm());
		}
		if (illegalInfo != null) {
			illegalCodeView.setText(illegalInfo.getCode());
			if (TextUtils.isEmpty(illegalInfo.getHandled())) {
				handledStatusView.setText(R.string.handled_status_unknow);
			} else {
				// Status text is looked up by resource name. For example, a handled value of "1"
				// reads the string named handled_status_1, and an empty value uses
				// handled_status_unknow instead.
				handledStatusView.setText(ResourceUtils.getString(this, "handled_status_" + illegalInfo.getHandled()));
				illegalInfo.getHandled().equals("0");
			}
			illegalTimeView.setText(illegalInfo.getDate());
			illegalAddressView.setText(illegalInfo.getArea());
			illegalActionView.setText(illegalInfo.getAct());
			illegalPointView.setText(illegalInfo.getFen());
			illegalMoneyView.setText("\uffe5" + illegalInfo.getMoney());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}

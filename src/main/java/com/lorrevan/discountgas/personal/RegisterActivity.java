/*
 * Sign-up screen: phone, password and SMS code. onCreate fills in the phone from a "PHONE" extra
 * when one is given and creates the countdown timer. Asking for a code validates the phone and
 * posts type "3032" to sendMessage.do. Registering validates phone, password and code, stops the
 * countdown, resets the SMS button, and posts to signUp.do. The agreement link opens the terms
 * page in WebViewActivity, and onDestroy cancels the timer.
 */
package com.lorrevan.discountgas.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melnoto.android.common.component.BiActivity;
import com.melnoto.android.common.component.WebViewActivity;
import com.melnoto.android.common.utils.StringConvertUtils;
import com.melnoto.android.common.utils.ValidationUtils;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.http.HttpRequests;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BiActivity implements View.OnClickListener {

	private EditText phoneInput, pwdInput;

	private String phone;

	private EditText smsCodeInput;

	/**
	 * Package-visible, so other classes in this package can reach the countdown and the button it
	 * drives. Both are set in onCreate.
	 */
	SmsCountDownTimer timer;
	Button smsButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The phone extra is read before super.onCreate; a failure only leaves phone null.
		try {
			Intent intent = getIntent();
			phone = intent.getStringExtra("PHONE");
		} catch (Exception e) {
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_activity);

		phoneInput = (EditText) findViewById(R.id.et_phone);
		if (!TextUtils.isEmpty(phone)) {
			phoneInput.setText(phone);
			// Moves the cursor to the end of the filled-in number.
			phoneInput.setSelection(phoneInput.getText().toString().length());
		}
		pwdInput = (EditText) findViewById(R.id.et_pwd);
		smsCodeInput = (EditText) findViewById(R.id.et_sms_check_code);

		findViewById(R.id.btn_left).setOnClickListener(this);
		smsButton = (Button) findViewById(R.id.btn_get_sms_check_code);
		smsButton.setOnClickListener(this);
		findViewById(R.id.btn_register).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_uactivity_agreement))
				.setOnClickListener(this);

		timer = new SmsCountDownTimer(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 后退
		case R.id.btn_left:
			finish();
			break;
		case R.id.btn_get_sms_check_code:
			if (!ValidationUtils
					.isPhoneNumber(phoneInput.getText().toString())) {
				Toast.makeText(RegisterActivity.this,
						R.string.pelase_input_right_phone, Toast.LENGTH_SHORT)
						.show();
				phoneInput.requestFocus();
			} else {
				// Type "3032" is sent for this screen; the reset-password screen sends "3033" to
				// the same endpoint.
				Map<String, String> params = new HashMap<String, String>();
				params.put("type", "3032");
				params.put("phone", phoneInput.getText().toString());
				HttpRequests
						.requestWithLoadingRaw(
								this,
								HttpRequests.baseUrl
										+ "/api/sendMessage.do", params,
								new RegisterSmsCodeCallback(this));
			}
			break;
		case R.id.btn_register:
			// The checks run in order: phone, then password, then code. Only the first failure is
			// reported.
			if (!ValidationUtils
					.isPhoneNumber(phoneInput.getText().toString())) {
				Toast.makeText(RegisterActivity.this,
						R.string.pelase_input_right_phone, Toast.LENGTH_SHORT)
						.show();
				phoneInput.requestFocus();
			} else if (TextUtils.isEmpty(pwdInput.getText())
					|| pwdInput.getText().length() < 6) {
				Toast.makeText(RegisterActivity.this,
						R.string.pelase_input_right_pwd, Toast.LENGTH_SHORT)
						.show();
				pwdInput.requestFocus();
			} else if (TextUtils.isEmpty(smsCodeInput.getText())) {
				Toast.makeText(RegisterActivity.this,
						R.string.pelase_input_sms_code, Toast.LENGTH_SHORT)
						.show();
				smsCodeInput.requestFocus();
			} else {
				// Before submitting, it stops any running countdown and puts the SMS button back
				// to enabled, with its default background and label.
				timer.cancel();
				smsButton.setEnabled(true);
				smsButton.setBackgroundResource(R.drawable.btn_orange_bg);
				smsButton.setText(R.string.btn_get_sms_check_code);
				Map<String, String> params = new HashMap<String, String>();
				params.put("userName", phoneInput.getText().toString());
				// The password is sent after StringConvertUtils.convert, not as typed.
				params.put("password",
						StringConvertUtils.convert(pwdInput.getText()
								.toString()));
				params.put("code", smsCodeInput.getText().toString());
				HttpRequests
						.requestWithLoadingRaw(
								this,
								HttpRequests.baseUrl
										+ "/api/signUp.do", params,
								new RegisterSubmitCallback(this));
			}
			break;
		case R.id.tv_uactivity_agreement:
			// The extras tell WebViewActivity which title layout, back button, back background and
			// title view to use.
			String url = HttpRequests.baseUrl
					+ "registration_agreement.html";
			Intent intent = new Intent(RegisterActivity.this,
					WebViewActivity.class);
			intent.putExtra("URL", url);
			intent.putExtra("TOP_BAR_ID", R.layout.common_title);
			intent.putExtra("BACK_VIEW_ID", R.id.btn_common_left);
			intent.putExtra("BACK_VIEW_BG_ID", R.drawable.btn_back_white_bg);
			intent.putExtra("TITLE_TEXTVIEW_ID",
					R.id.tv_common_title);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the countdown after super.onDestroy and drops the reference; the timer was
		// created in onCreate, so it is not null here.
		timer.cancel();
		this.timer = null;
	}

}

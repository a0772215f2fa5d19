/*
 * Password reset by SMS code. onCreate fills in the phone from a "PHONE" extra when one is given
 * and creates the countdown timer. Asking for a code validates the phone and posts type "3033" to
 * sendMessage.do, with ResetPwdSmsCallback handling the reply. Resetting validates phone, new
 * password and code, stops the countdown, resets the SMS button, and posts to resetPassword.do.
 * onDestroy cancels the timer.
 */
package com.lorrevan.discountgas.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.melnoto.android.common.component.BiActivity;
import com.melnoto.android.common.utils.StringConvertUtils;
import com.melnoto.android.common.utils.ValidationUtils;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.http.HttpRequests;

import java.util.HashMap;
import java.util.Map;

public class ResetPwdActivity extends BiActivity implements View.OnClickListener {

	private EditText phoneInput, pwdInput;

	private String phone;

	private EditText smsCodeInput;

	/**
	 * Package-visible, so other classes in this package can reach the countdown and its button;
	 * both are set in onCreate.
	 */
	ResetPwdSmsCountDownTimer timer;
	Button smsButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extra is read before super.onCreate; any exception just leaves phone null.
		try {
			Intent intent = getIntent();
			phone = intent.getStringExtra("PHONE");
		} catch (Exception e) {
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reset_pwd_activity);

		phoneInput = (EditText) findViewById(R.id.et_phone);
		if (!TextUtils.isEmpty(phone)) {
			phoneInput.setText(phone);
			phoneInput.setSelection(phoneInput.getText().toString().length());
		}
		pwdInput = (EditText) findViewById(R.id.et_pwd);
		smsCodeInput = (EditText) findViewById(R.id.et_sms_check_code);

		findViewById(R.id.btn_left).setOnClickListener(this);
		smsButton = (Button) findViewById(R.id.btn_get_sms_check_code);
		smsButton.setOnClickListener(this);
		findViewById(R.id.btn_reset_pwd).setOnClickListener(this);

		timer = new ResetPwdSmsCountDownTimer(this);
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
				Toast.makeText(ResetPwdActivity.this,
						R.string.pelase_input_right_phone, Toast.LENGTH_SHORT)
						.show();
				phoneInput.requestFocus();
			} else {
				Map<String, String> params = new HashMap<String, String>();
				// "3033" is the type sent by this screen; registration sends "3032" to the same
				// endpoint.
				params.put("type", "3033");
				params.put("phone", phoneInput.getText().toString());
				HttpRequests
						.requestWithLoadingRaw(
								this,
								HttpRequests.baseUrl
										+ "/api/sendMessage.do", params,
								new ResetPwdSmsCallback(this));
			}
			break;
			
		case R.id.btn_reset_pwd:
			// The checks run in order: phone, then password, then code. Focus moves to the first
			// field that fails.
			if (!ValidationUtils
					.isPhoneNumber(phoneInput.getText().toString())) {
				Toast.makeText(ResetPwdActivity.this,
						R.string.pelase_input_right_phone, Toast.LENGTH_SHORT)
						.show();
				phoneInput.requestFocus();
			} else if (TextUtils.isEmpty(pwdInput.getText())
					|| pwdInput.getText().length() < 6) {
				Toast.makeText(ResetPwdActivity.this,
						R.string.pelase_input_right_pwd, Toast.LENGTH_SHORT)
						.show();
				pwdInput.requestFocus();
			} else if (TextUtils.isEmpty(smsCodeInput.getText())) {
				Toast.makeText(ResetPwdActivity.this,
						R.string.pelase_input_sms_code, Toast.LENGTH_SHORT)
						.show();
				smsCodeInput.requestFocus();
			} else {
				// It stops the countdown and restores the SMS button to enabled, with its default
				// look, before the request goes out.
				timer.cancel();
				smsButton.setEnabled(true);
				smsButton.setBackgroundResource(R.drawable.btn_orange_bg);
				smsButton.setText(R.string.btn_get_sms_check_code);
				Map<String, String> params = new HashMap<String, String>();
				params.put("userName", phoneInput.getText().toString());
				// The new password is sent under "newPassword" after StringConvertUtils.convert.
				params.put("newPassword",
						StringConvertUtils.convert(pwdInput.getText().toString()));
				params.put("code", smsCodeInput.getText().toString());
				HttpRequests.requestWithLoadingRaw(this,
						HttpRequests.baseUrl + "/api/resetPassword.do",
						params, new ResetPwdCallback(this));
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy. The timer always exists here because onCreate created it.
		timer.cancel();
		this.timer = null;
	}

}

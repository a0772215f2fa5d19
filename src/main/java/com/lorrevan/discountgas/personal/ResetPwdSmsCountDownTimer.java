/*
 * Counts down 60 seconds in 1-second ticks on ResetPwdActivity's smsButton, then re-enables the
 * button with the orange background and its original label.
 */
package com.lorrevan.discountgas.personal;

import android.os.CountDownTimer;

import com.lorrevan.discountgas.R;

final class ResetPwdSmsCountDownTimer extends CountDownTimer
{
	final ResetPwdActivity activity;
	
	public ResetPwdSmsCountDownTimer(ResetPwdActivity activity) {
		super(60000, 1000);
		this.activity = activity;
	}

	@Override
	public void onFinish()
	{
		activity.smsButton.setEnabled(true);
		activity.smsButton.setBackgroundResource(R.drawable.btn_orange_bg);
		activity.smsButton.setText(R.string.btn_get_sms_check_code);
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		// Integer division drops the fraction, so 59400 ms shows "59" and 4200 ms shows "04".
		activity.smsButton.setText(String.format("%02d", millisUntilFinished / 1000));
	}
}

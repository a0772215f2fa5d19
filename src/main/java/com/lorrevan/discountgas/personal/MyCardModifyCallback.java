/*
 * Handles the reply to editing a card from MyCardModifyActivity. On success it copies the new card
 * number, phone and note from the edit fields into activity.card, returns the card under
 * "CARD_INFO" with RESULT_OK, and finishes. An expired login clears the session and opens the
 * login screen, and other errors show a toast.
 */
package com.lorrevan.discountgas.personal;

import com.melnoto.xutils.http.ResponseInfo;
import com.melnoto.xutils.http.callback.RequestCallBack;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.melnoto.android.common.utils.JsonUtils;
import com.melnoto.xutils.exception.HttpException;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.app.DiscountGasApp;
import com.lorrevan.discountgas.http.CommonResponse;
import com.lorrevan.discountgas.http.HttpRequests;

final class MyCardModifyCallback extends RequestCallBack<String>
{
	final MyCardModifyActivity activity;
	
	MyCardModifyCallback(MyCardModifyActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo)
	{
		// A null responseInfo or an empty body is reported as a network error and is never parsed.
		if (responseInfo != null && !TextUtils.isEmpty(responseInfo.result))
		{
			CommonResponse response = JsonUtils.fromJson(responseInfo.result, CommonResponse.class);
			if(HttpRequests.isSuccess(response))
			{
				Toast.makeText(activity, R.string.card_modfiy_success, Toast.LENGTH_SHORT).show();
				Intent intent = new Intent();
				// The card is updated from the fields as they read when the reply arrives, because
				// the server sends back only a CommonResponse.
				activity.card.setGasAccount(activity.newCardNumEdit.getText().toString());
				activity.card.setPhone(activity.phoneEdit.getText().toString());
				activity.card.setSign(activity.noteEdit.getText().toString());
				intent.putExtra("CARD_INFO", activity.card);
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			}
			else if (HttpRequests.isLoginExpired(response))
			{
				DiscountGasApp.clearLoginState();
				DiscountGasApp.goToLogin(activity);
			}
			else
			{
				Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			Toast.makeText(activity, R.string.toast_net_error, Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onFailure(HttpException error, String msg)
	{
		Toast.makeText(activity, R.string.toast_net_error, Toast.LENGTH_SHORT).show();
	}

}

/*
 * Handles the reply to a traffic-violation query started from IllegalQueryActivity. A network
 * failure, an empty body or JSON that does not parse shows the net-error toast. A result code
 * other than "200" shows the server's reason, and a "200" reply opens IllegalInfoActivity. The car
 * description passed on mixes fields from the reply with the activity's city choice and text
 * fields, which are read when the reply arrives.
 */
package com.lorrevan.discountgas.home;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.melnoto.android.common.utils.JsonUtils;
import com.melnoto.xutils.exception.HttpException;
import com.melnoto.xutils.http.ResponseInfo;
import com.melnoto.xutils.http.callback.RequestCallBack;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.home.bean.CarBean;
import com.lorrevan.discountgas.http.IllegalQueryResponse;

/**
 * 违章查询响应回调类
 */
final class IllegalQueryCallback extends RequestCallBack<String> {

	final IllegalQueryActivity activity;

	IllegalQueryCallback(IllegalQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException e, String errorMsg) {
		Toast.makeText(activity, R.string.toast_net_error, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		if (null == responseInfo || TextUtils.isEmpty(responseInfo.result)) {
			Toast.makeText(activity, R.string.toast_net_error, Toast.LENGTH_SHORT).show();
			return;
		}

		IllegalQueryResponse response = JsonUtils.fromJson(responseInfo.result, IllegalQueryResponse.class);
		if (response != null && response.getResultcode().equals("200")) {
			Intent intent = new Intent();
			intent.setClass(activity, IllegalInfoActivity.class);

			// IllegalInfoActivity is started even when the reply has no result, and then it gets
			// neither CAR_INFO nor ILLEGAL_QUERY_INFO.
			if (null != response.getResult()) {
				CarBean car = new CarBean();
				car.setProvince(response.getResult().getProvince());
				car.setCity(response.getResult().getCity());
				car.setAbbr(activity.cityBean.getAbbr());
				car.setHphm(response.getResult().getHphm());
				// Engine and class numbers come from the edit fields, so any edits made while the
				// request was in flight are what get passed on.
				car.setEngineno(activity.engineNumEdit.getText().toString());
				car.setClassno(activity.vinNumEdit.getText().toString());

				intent.putExtra("CAR_INFO", car);
				intent.putExtra("ILLEGAL_QUERY_INFO", response.getResult());
			}

			activity.startActivity(intent);
		} else if (response == null) {
			Toast.makeText(activity, R.string.toast_net_error, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, response.getReason(), Toast.LENGTH_SHORT).show();
		}
	}

}

/*
 * Entry points that submit an order to /api/createOrder.do, differing in payType and response
 * handler. payOnline sends "1" with CreateOrderCallback and payOffline sends "2" with
 * OfflinePayCallback. payByWechat sends "3" with WechatPayCallback, but only when the WeChat app
 * is installed. Each turns the coupon and gas card into string fields and calls createOrder.
 * createOrder adds the login credentials and a city id, then sends the request with a loading
 * indicator.
 */
package com.lorrevan.discountgas.payment;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.melnoto.android.common.utils.PackageUtils;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.melnoto.xutils.http.callback.RequestCallBack;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.app.DiscountGasApp;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.personal.bean.CardBean;
import com.lorrevan.discountgas.personal.bean.CouponBean;
import com.lorrevan.discountgas.session.LoginUtils;
import com.lorrevan.discountgas.util.CityCodes;

import java.util.HashMap;
import java.util.Map;

public final class PaymentHelper {

	/**
	 * cardInfo must be non-null because its fields are read without a check. couponInfo may be
	 * null, which leaves both coupon ids empty so createOrder omits them.
	 */
	public static void payOnline(Activity activity,
                                 String productId, String subProductId,
                                 CardBean cardInfo,
                                 CouponBean couponInfo, String payMoney, String totalMoney) {
		String userCouponId = "";
		String couponId = "";
		if (couponInfo != null) {
			// Prefixing "" gives the decimal string, so a coupon id of 12 becomes "12".
			userCouponId = "" + couponInfo.getId();
			couponId = "" + couponInfo.getCouponId();
		}
		createOrder(activity, productId, subProductId,
				"" + cardInfo.getGasId(), cardInfo.getGasAccount(),
				cardInfo.getCompany(), cardInfo.getPhone(),
				userCouponId, couponId, payMoney, "1",
				totalMoney,new CreateOrderCallback(activity));
	}

	/**
	 * Sends the same fields as payOnline, but with payType "2" and OfflinePayCallback, which
	 * finishes the activity on success instead of starting a payment.
	 */
	public static void payOffline(Activity activity,
                                  String productId, String subProductId,
                                  CardBean cardInfo,
                                  CouponBean couponInfo, String payMoney, String totalMoney) {
		String userCouponId = "";
		String couponId = "";
		if (couponInfo != null) {
			userCouponId = "" + couponInfo.getId();
			couponId = "" + couponInfo.getCouponId();
		}
		createOrder(activity, productId, subProductId,
				"" + cardInfo.getGasId(), cardInfo.getGasAccount(),
				cardInfo.getCompany(), cardInfo.getPhone(),
				userCouponId, couponId, payMoney, "2",
				totalMoney, new OfflinePayCallback(activity));
	}

	public static void payByWechat(Activity activity,
                                   String productId, String subProductId,
                                   CardBean cardInfo,
                                   CouponBean couponInfo, String payMoney, String totalMoney) {
		String userCouponId = "";
		String couponId = "";
		if (couponInfo != null) {
			userCouponId = "" + couponInfo.getId();
			couponId = "" + couponInfo.getCouponId();
		}
		// cardInfo is read here, before the install check, so it must be non-null on every call.
		String gasId = "" + cardInfo.getGasId();
		String gasAccount = cardInfo.getGasAccount();
		String company = cardInfo.getCompany();
		String phone = cardInfo.getPhone();

		// If the com.tencent.mm package is absent, only a toast is shown and no order is created.
		if (!PackageUtils.isPackageInstalled(activity, "com.tencent.mm")) {
			Toast.makeText(activity, R.string.no_install_wx_client, Toast.LENGTH_SHORT).show();
		} else {
			createOrder(activity, productId, subProductId, gasId, gasAccount,
					company, phone, userCouponId, couponId, payMoney, "3",
					totalMoney, new WechatPayCallback(activity));
		}
	}

	/**
	 * Builds the request map. sum and amount receive the public methods' payMoney and totalMoney
	 * respectively.
	 */
	private static void createOrder(Activity activity,
                                    String productId, String subProductId, String gasId,
                                    String buyGasAccount, String buyGasCompany, String buyGasPhone,
                                    String userCouponId, String couponId, String sum,
                                    String payType, String amount,
                                    RequestCallBack<String> callback) {
		Map<String, String> params = new HashMap<>();
		params.put("userId", "" + LoginUtils.getUserId(activity));
		params.put("token", PreferenceUtils.getString(activity, "EXTRA_LOGIN_TOKEN"));
		params.put("productId", productId);
		params.put("subProductId", subProductId);
		params.put("gasId", gasId);
		params.put("buyGasAccount", buyGasAccount);
		params.put("buyGasCompany", buyGasCompany);
		params.put("buyGasPhone", buyGasPhone);
		// Coupon keys are added only when non-empty, so a call without a coupon sends neither key
		// rather than empty values.
		if (!TextUtils.isEmpty(userCouponId))
			params.put("userCouponId", userCouponId);
		if (!TextUtils.isEmpty(couponId))
			params.put("couponId", couponId);
		params.put("sum", sum);
		params.put("payType", payType);
		params.put("amount", amount);
		// "999" is the default city id and is overwritten below when lastLocation is set.
		params.put("cityId", "999");
		// getCity() must be non-null and non-empty while lastLocation is set, because the last
		// character is cut off before lookup. For example, a 3-character name is looked up by its
		// first 2 characters.
		if (DiscountGasApp.lastLocation != null){
            // city name without its last character
            params.put("cityId", ""+CityCodes.getCityId(DiscountGasApp.lastLocation.getCity().substring(0,DiscountGasApp.lastLocation.getCity().length()-1)));
		}
		// The callback passed in decides what happens with the reply; this method only builds and
		// sends the request.
		HttpRequests.requestWithLoading(activity, HttpRequests.baseUrl
				+ "/api/createOrder.do", params, callback);
	}

}

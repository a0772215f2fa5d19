/*
 * Shows the details of one order and lets an unpaid order be paid or cancelled. onCreate reads
 * either a whole OrderBean ("ORDER_INFO") or only an order id ("ORDER_ID") from the intent. If the
 * bean is there, bindOrder fills the views at once. If only the id is there, the order is
 * requested from getUserOrderList.do and the reply goes to MyOrderDetailsCallback. The content
 * area stays hidden until bindOrder runs. onClick sends continue-pay to a payment manager chosen
 * by pay type, and sends cancel to cancelOrder.do.
 */
package com.lorrevan.discountgas.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melnoto.android.common.component.BiActivity;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.melnoto.android.common.utils.ResourceUtils;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.pay.PayManager;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.personal.bean.OrderBean;
import com.lorrevan.discountgas.session.LoginUtils;
import com.lorrevan.discountgas.util.CardUtils;
import com.lorrevan.discountgas.view.TitleBarUtil;
import com.lorrevan.discountgas.wxpay.WxPayManager;

import java.util.HashMap;
import java.util.Map;

public class MyOrderDetailsActivity extends BiActivity implements
		View.OnClickListener {

	/**
	 * Package-visible and null until it is set, either from the intent or from outside the class;
	 * bindOrder and onClick dereference it without a check, so it must be set before they run.
	 */
	OrderBean order;

	private TextView tipText;

	private TextView orderNameText;
	private TextView orderIdText;
	private TextView orderTypeText;
	private TextView orderStatusText;
	private TextView cardTypeText;
	private TextView cardNumText;
	private TextView couponMoneyText;
	private TextView couponDescText;
	private TextView orderTimeText;
	private TextView payTypeText;
	private TextView payIdText;
	private TextView payAccountText;
	private TextView payTimeText;
	private TextView payMoneyText;

	private Button moreButton;

	private Button continuePayButton;
	private Button cancelOrderButton;
	
	/**
	 * Copies the fields of order into the views and then reveals ll_content. Text fields whose
	 * source value is empty are not cleared and keep whatever text they had before.
	 */
	final void bindOrder() {
		// The "more" button is hidden for an order with no sub-product id and for any unpaid order
		// (status 1), even though onCreate made it visible.
		if (TextUtils.isEmpty(order.getSubProductId())
				|| 1 == order.getStatus()) {
			moreButton.setVisibility(View.INVISIBLE);
		} else {
			moreButton.setVisibility(View.VISIBLE);
		}
		// status 1: the order has not been paid yet
		if (1 == order.getStatus()) {
			tipText.setText(R.string.order_no_pay_tip);
			tipText.setVisibility(View.VISIBLE);
			// Continue-pay is hidden for pay type 2; onClick acts only on types 1 and 3.
			if (2 != order.getPayType()) {
				continuePayButton.setVisibility(View.VISIBLE);
			} else {
				continuePayButton.setVisibility(View.GONE);
			}
			cancelOrderButton.setVisibility(View.VISIBLE);
		} else {
			tipText.setText("");
			tipText.setVisibility(View.GONE);
			continuePayButton.setVisibility(View.GONE);
			cancelOrderButton.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(order.getProductName())) {
			orderNameText.setText(order.getProductName());
		}
		if (!TextUtils.isEmpty(order.getOrderId())) {
			orderIdText.setText(order.getOrderId());
		}
		if (TextUtils.isEmpty(order.getSubProductId())) {
			orderTypeText.setText(R.string.order_type_1);
		} else {
			orderTypeText.setText(R.string.order_type_2);
		}
		// The status label is looked up by resource name. For example, status 3 reads the string
		// named "order_status_3"; pay type below works the same way with "pay_type_".
		orderStatusText.setText(ResourceUtils.getString(
				MyOrderDetailsActivity.this,
				"order_status_" + order.getStatus()));
		if (!TextUtils.isEmpty(order.getCompany())) {
			cardTypeText.setText(order.getCompany());
		}
		if (!TextUtils.isEmpty(order.getGasAccount())) {
			cardNumText.setText(CardUtils.formatCardNumber(order.getGasAccount()));
		}
		// The amount is joined to the currency sign using the value's default string form.
		couponMoneyText.setText("￥" + order.getCouponSum());
		if (!TextUtils.isEmpty(order.getCouponName())) {
			couponDescText.setText(order.getCouponName());
		}
		if (!TextUtils.isEmpty(order.getCreateTime())) {
			orderTimeText.setText(order.getCreateTime());
		}
		payTypeText.setText(ResourceUtils.getString(
				MyOrderDetailsActivity.this,
				"pay_type_" + order.getPayType()));
		if (!TextUtils.isEmpty(order.getPayOrderId())) {
			payIdText.setText(order.getPayOrderId());
		}
		if (!TextUtils.isEmpty(order.getPayAccount())) {
			payAccountText.setText(order.getPayAccount());
		}
		if (!TextUtils.isEmpty(order.getPayTime())) {
			payTimeText.setText(order.getPayTime());
		}
		payMoneyText.setText("￥" + order.getSum());
		// Undoes the GONE set in onCreate, so the details appear only once an order has been
		// bound.
		findViewById(R.id.ll_content).setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_continue_pay:
			// Pay type 1 passes the sum as a string to PayManager. Pay type 3 passes the raw sum,
			// plus a callback bound to this screen, to WxPayManager. Any other type does nothing.
			if (1 == order.getPayType()) {
				PayManager
						.getInstance(this)
						.pay(this, order.getOrderId(),
								order.getProductName(),
								order.getProductDesc(),
								"" + order.getSum());
			} else if (3 == order.getPayType()) {
				WxPayManager
						.getInstance(this)
						.pay(this,
								order.getOrderId(),
								order.getProductDesc(),
								order.getSum(),
								new OrderDetailsWxCallback(this));
			}
			break;
		case R.id.btn_cancel_order:
			// Cancelling identifies the order by oId, not by the orderId string, and always sends
			// status "1". Joining to "" turns a null token into the text "null".
			Map<String, String> params = new HashMap<String, String>();
			params.put("userId", "" + LoginUtils.getUserId(this));
			params.put(
					"token",
					""
							+ PreferenceUtils.getString(this,
									"EXTRA_LOGIN_TOKEN"));
			params.put("oId", "" + order.getoId());
			params.put("status", "1");
			HttpRequests
					.requestWithLoading(
							this,
							HttpRequests.baseUrl
									+ "api/cancelOrder.do",
							params, new CancelOrderCallback(this));
			break;
		default:
			break;
		}
	}


	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extras are read before super.onCreate. Any exception is swallowed, which leaves
		// order and orderId null.
		try {
			Intent intent = getIntent();
			order = (OrderBean) intent.getSerializableExtra("ORDER_INFO");
			orderId = intent.getStringExtra("ORDER_ID");
		} catch (Exception e) {
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_order_details_activity);
		TitleBarUtil.setupTitleBar(this, R.string.order_details);

		// The button is shown here; bindOrder may hide it again.
		moreButton = (Button) findViewById(R.id.btn_common_right);
		moreButton.setText(R.string.more);
		moreButton.setVisibility(View.VISIBLE);
		moreButton.setOnClickListener(new OrderDetailsStageClickListener(this));

		tipText = (TextView) findViewById(R.id.tv_tip);

		findViewById(R.id.ll_content).setVisibility(View.GONE);

		orderNameText = (TextView) findViewById(R.id.tv_order_name);
		orderIdText = (TextView) findViewById(R.id.tv_order_id);
		orderTypeText = (TextView) findViewById(R.id.tv_order_type);
		orderStatusText = (TextView) findViewById(R.id.tv_order_status);

		cardTypeText = (TextView) findViewById(R.id.tv_card_type);
		cardNumText = (TextView) findViewById(R.id.tv_card_num);
		couponMoneyText = (TextView) findViewById(R.id.tv_coupon_money);
		couponDescText = (TextView) findViewById(R.id.tv_coupon_desc);
		orderTimeText = (TextView) findViewById(R.id.tv_order_time);

		payTypeText = (TextView) findViewById(R.id.tv_pay_type);
		payIdText = (TextView) findViewById(R.id.tv_pay_id);
		payAccountText = (TextView) findViewById(R.id.tv_pay_account);
		payTimeText = (TextView) findViewById(R.id.tv_pay_time);
		payMoneyText = (TextView) findViewById(R.id.tv_pay_money);
		
		continuePayButton = (Button) findViewById(R.id.btn_continue_pay);
		continuePayButton.setOnClickListener(this);
		cancelOrderButton = (Button) findViewById(R.id.btn_cancel_order);
		cancelOrderButton.setOnClickListener(this);
		
		// A bean from the intent wins over an id. If neither is present, no request is made and
		// the content stays hidden.
		if(order != null){
			bindOrder();
		} else if(!TextUtils.isEmpty(orderId)){
			Map<String, String> params = new HashMap<String, String>();
			params.put("userId", "" + LoginUtils.getUserId(this));
			params.put(
					"token",
					""
							+ PreferenceUtils.getString(this,
									"EXTRA_LOGIN_TOKEN"));
			params.put("orderId", orderId);
			HttpRequests
					.requestWithLoading(
							this,
							HttpRequests.baseUrl
									+ "api/getUserOrderList.do",
							params, new MyOrderDetailsCallback(this));
		}
	}
	
	/**
	 * Holds the id from the intent; it is used only when no OrderBean was passed.
	 */
	private String orderId;

}

/*
 * Builds a gas recharge order and hands it to PaymentHelper. The user picks an amount from the
 * products loaded on resume, a card, an optional coupon and a pay type. The choices live in
 * selectedMeal, selectedCard and selectedCoupon, and refreshCardView and refreshAmount redraw the
 * card label and the three price fields from them. Cards and coupons come back from other screens
 * through onActivityResult under request codes 33, 34 and 38. Amount and pay type are picked in
 * ChooseDialog lists handled by listener classes, and the recharge button sends the price held in
 * payAmount.
 */
package com.lorrevan.discountgas.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melnoto.android.common.component.BiActivity;
import com.melnoto.android.common.dialog.ChooseDialog;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.home.bean.MealBean;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.payment.PaymentHelper;
import com.lorrevan.discountgas.personal.MyCardActivity;
import com.lorrevan.discountgas.personal.MyCardAddActivity;
import com.lorrevan.discountgas.personal.MyCouponActivity;
import com.lorrevan.discountgas.personal.bean.CardBean;
import com.lorrevan.discountgas.personal.bean.CouponBean;
import com.lorrevan.discountgas.session.LoginUtils;
import com.lorrevan.discountgas.util.CardUtils;
import com.lorrevan.discountgas.view.TitleBarUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GasRechargeActivity extends BiActivity implements View.OnClickListener{

	Button rechargeMoneyButton;
	private TextView cardTypeText;
	private Button cardNumButton;
	private Button couponButton;
	Button payTypeButton;
	private Button originalMoneyButton;
	private Button couponMoneyButton;
	private Button payMoneyButton;

	List<MealBean> meals;
	/**
	 * While this is null, refreshAmount shows zero in all three price fields.
	 */
	MealBean selectedMeal;
	CardBean selectedCard;
	private CouponBean selectedCoupon;

	/**
	 * With a card set, shows its company and a label built as last_num, then the last four digits,
	 * then "(*", the owner without its first character, and ")". For example, an account ending
	 * 5678 with owner "Abc" ends in 5678(*bc). With no card, the button reads add, which matches
	 * onClick opening the add-card screen while selectedCard is null.
	 */
	final void refreshCardView() {
		if (selectedCard != null) {
			cardTypeText.setText(selectedCard.getCompany());
			cardNumButton.setText(getString(R.string.last_num) + 
					CardUtils.lastFourDigits(selectedCard.getGasAccount()) + 
					"(*" 
					+ selectedCard.getOwner().substring(1,selectedCard.getOwner().length())
					+ ")");
		} else {
			cardTypeText.setText(R.string.label_card_type);
			cardNumButton.setText(R.string.add);
		}
	}

	private void openServiceCommitment(String title,String assets_file_name) {
		Intent intent = new Intent();
		intent.setClass(this,ServiceCommitmentActivity.class);
		intent.putExtra("TITLE", title);
		intent.putExtra("ASSETS_FILE_NAME", assets_file_name);
		this.startActivity(intent);
	}

	/**
	 * Final price in yuan, kept at two decimals by refreshAmount and sent by the recharge button.
	 */
	private double payAmount = 0.00;
	
	/**
	 * Rounds the meal price to two places, takes 99.5% of it and rounds again, then shows that as
	 * the original amount. It then subtracts the coupon sum and rounds once more. Example: price
	 * 100 becomes 99.5, and a coupon of 10 leaves 89.5. Each rounding uses BigDecimal with
	 * HALF_UP.
	 */
	final void refreshAmount() {
		payAmount = 0.00;
		if(selectedMeal!=null){
			payAmount = selectedMeal.getPrice();
			payAmount = new BigDecimal(payAmount).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
			payAmount = payAmount * 0.995;// 0.5% off the meal price
			payAmount = new BigDecimal(payAmount).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
			// The double is joined as text, so 99.5 shows as ￥99.5, not ￥99.50.
			originalMoneyButton.setText("￥" + payAmount);
			if(selectedCoupon != null){
				couponMoneyButton.setText("￥" + selectedCoupon.getSum());
				payAmount -= selectedCoupon.getSum();
				payAmount = new BigDecimal(payAmount).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
			} else {
				couponMoneyButton.setText("￥" + 0);
			}
			payMoneyButton.setText("￥" + payAmount);
		} else {
			// With no meal, payAmount stays 0.0, so the original and pay fields show ￥0.0 and the
			// coupon field shows ￥0.
			originalMoneyButton.setText("￥" + payAmount);
			couponMoneyButton.setText("￥" + 0);
			payMoneyButton.setText("￥" + payAmount);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 34 comes from the add-card screen and 33 from the card chooser, both started in
		// onClick. Each reads a CardBean from the CARD_INFO extra. A cancel or missing data keeps
		// the previous card.
		if (requestCode == 34) {
			if (resultCode == Activity.RESULT_OK && data != null) {
				selectedCard = (CardBean) data.getSerializableExtra("CARD_INFO");
				refreshCardView();
			}
		} else if(requestCode == 33) {
			if (resultCode == Activity.RESULT_OK && data != null) {
				selectedCard = (CardBean) data.getSerializableExtra("CARD_INFO");
				refreshCardView();
			}
		} else if(requestCode == 38) {
			// Unlike the card codes, the coupon is cleared first. Backing out of the coupon screen
			// therefore drops any earlier coupon, and the price is recomputed without it.
			selectedCoupon = null;
			if (resultCode == Activity.RESULT_OK && data != null) {
				selectedCoupon = (CouponBean) data.getSerializableExtra("COUPON_INFO");
			}
			if(selectedCoupon!=null){
				couponButton.setText(selectedCoupon.getCouponName());
			} else {
				couponButton.setText(R.string.none_value);
			}
			refreshAmount();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	
	public void onClick(View v) {
		switch (v.getId()) {
		// Lists every loaded price with the yuan suffix, in load order. MealSelectListener handles
		// the choice. With no products loaded, the dialog gets an empty list.
		case R.id.btn_recharge_money:
			List<String> dataset = new ArrayList<String>();
			for (int i = 0; i < meals.size(); i++) {
				dataset.add(meals.get(i).getPrice() + getString(R.string.yuan));
			}
			ChooseDialog.show(this, R.string.choose_recharge_money, dataset,new MealSelectListener(this));
			break;
		case R.id.btn_card_num:
			// With no card, opens the add screen under code 34. Otherwise opens MyCardActivity in
			// MODEL_CHOOSE mode under code 33.
			if (selectedCard == null) {
				Intent intent = new Intent();
				intent.setClass(this,MyCardAddActivity.class);
				startActivityForResult(intent, 34);
			} else {
				Intent intent = new Intent();
				intent.setClass(this,MyCardActivity.class);
				intent.putExtra("MODEL", "MODEL_CHOOSE");
				startActivityForResult(intent, 33);
			}
			break;
		case R.id.btn_coupon:
			// Asks MyCouponActivity for status-1 coupons for the selected product. The result
			// comes back under code 38.
			Intent intent = new Intent();
			intent.setClass(this,MyCouponActivity.class);
			intent.putExtra("MODEL", "MODEL_CHOOSE");
			intent.putExtra("COUPON_STATUS", "1");
			intent.putExtra("PRODUCT_ID", ""+selectedMeal.getProductId());
			startActivityForResult(intent,38);
			break;
		case R.id.btn_pay_type:
			List<String> payTypes = new ArrayList<String>();
			payTypes.add(getString(R.string.pay_type_1));
			payTypes.add(getString(R.string.pay_type_2));
			payTypes.add(getString(R.string.pay_type_3));
			ChooseDialog.show(this,R.string.choose_pay_type, payTypes,new PayTypeSelectListener(this));
			break;
		case R.id.btn_recharge:
			// Without a card, only a toast is shown and no payment starts.
			boolean doNext = selectedCard != null;
			if (!doNext) {
				Toast.makeText(this, R.string.pelase_choose_a_card,Toast.LENGTH_SHORT).show();
			}
			if(doNext){
				// Picks the payment route by comparing the button's current text with the three
				// pay-type strings. A label that matches none of them sends nothing. Every route
				// sends the product id, an empty string, the card, the coupon (which may be null),
				// payAmount as a two-decimal string such as 89.50, and "1".
				if(this.payTypeButton.getText().toString().equals(this.getString(R.string.pay_type_1))){
					PaymentHelper.payOnline(this, ""+this.selectedMeal.getProductId(), "", this.selectedCard, this.selectedCoupon, ""+new BigDecimal(payAmount).setScale(2,BigDecimal.ROUND_HALF_UP), "1");
				} else if(this.payTypeButton.getText().toString().equals(this.getString(R.string.pay_type_2))) {					
					PaymentHelper.payOffline(this,""+this.selectedMeal.getProductId(), "", this.selectedCard, this.selectedCoupon, ""+new BigDecimal(payAmount).setScale(2,BigDecimal.ROUND_HALF_UP), "1");					
				} else if(this.payTypeButton.getText().toString().equals(this.getString(R.string.pay_type_3))){
					PaymentHelper.payByWechat(this, "" + this.selectedMeal.getProductId(), "", this.selectedCard, this.selectedCoupon, "" + new BigDecimal(this.payAmount).setScale(2,BigDecimal.ROUND_HALF_UP), "1");
				}
			}
			break;
		// The same three commitment entries as the gas meal screen, but using recharge strings and
		// gas_recharge_commitment asset names.
		case R.id.ll_service_commitment_1:
			this.openServiceCommitment(getString(R.string.gas_recharge_service_commitment1),"gas_recharge_commitment1");
			break;
		case R.id.ll_service_commitment_2:
			this.openServiceCommitment(getString(R.string.gas_recharge_service_commitment2),"gas_recharge_commitment2");
			break;
		case R.id.ll_service_commitment_3:
			this.openServiceCommitment(getString(R.string.gas_recharge_service_commitment3),"gas_recharge_commitment3");
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gas_recharge_activity);

		TitleBarUtil.setupTitleBar(this, R.string.gas_recharge);

		this.rechargeMoneyButton = (Button) findViewById(R.id.btn_recharge_money);
		this.cardTypeText = (TextView) findViewById(R.id.tv_card_type);
		this.cardNumButton = (Button) findViewById(R.id.btn_card_num);
		this.couponButton = (Button) findViewById(R.id.btn_coupon);
		this.payTypeButton = (Button) findViewById(R.id.btn_pay_type);
		// Pay type starts as pay_type_1, so a recharge without opening the pay-type dialog takes
		// the first payment route.
		this.payTypeButton.setText(R.string.pay_type_1);
		this.originalMoneyButton = (Button)findViewById(R.id.btn_original_money); 
		this.couponMoneyButton = (Button)findViewById(R.id.btn_coupon_money);
		this.payMoneyButton = (Button)findViewById(R.id.btn_pay_money);
		this.rechargeMoneyButton.setOnClickListener(this);
		this.cardNumButton.setOnClickListener(this);
		this.couponButton.setOnClickListener(this);
		this.payTypeButton.setOnClickListener(this);
		findViewById(R.id.btn_recharge).setOnClickListener(this);

		// The commitment entries sit in this activity's own layout, not in a list header, so they
		// are looked up directly.
		ImageView imgService1 = (ImageView) findViewById(R.id.img_service_commitment_1);
		imgService1.setBackgroundResource(R.drawable.icon_gas_recharge_service_commitment1);
		TextView tvService1 = (TextView) findViewById(R.id.tv_service_commitment_1);
		tvService1.setText(R.string.gas_recharge_service_commitment1);
		LinearLayout llService1 = (LinearLayout) findViewById(R.id.ll_service_commitment_1);
		llService1.setOnClickListener(this);

		ImageView imgService2 = (ImageView) findViewById(R.id.img_service_commitment_2);
		imgService2.setBackgroundResource(R.drawable.icon_gas_recharge_service_commitment2);
		TextView tvService2 = (TextView) findViewById(R.id.tv_service_commitment_2);
		tvService2.setText(R.string.gas_recharge_service_commitment2);
		LinearLayout llService2 = (LinearLayout) findViewById(R.id.ll_service_commitment_2);
		llService2.setOnClickListener(this);

		ImageView imgService3 = (ImageView) findViewById(R.id.img_service_commitment_3);
		imgService3.setBackgroundResource(R.drawable.icon_gas_recharge_service_commitment3);
		TextView tvService3 = (TextView) findViewById(R.id.tv_service_commitment_3);
		tvService3.setText(R.string.gas_recharge_service_commitment3);
		LinearLayout llService3 = (LinearLayout) findViewById(R.id.ll_service_commitment_3);
		llService3.setOnClickListener(this);

		// Created empty so the amount dialog can open before the first load returns.
		meals = new ArrayList<MealBean>();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Requests productType 1 from the endpoint the gas meal screen calls with type 2. The
		// reply goes to GasMealLoadCallback. Android delivers onActivityResult before onResume, so
		// a returned card or coupon is applied before this reload starts.
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", "" + LoginUtils.getUserId(this));
		params.put("token", PreferenceUtils.getString(this, "EXTRA_LOGIN_TOKEN"));
		params.put("productType", "1");
		HttpRequests.request(HttpRequests.baseUrl + "/api/getType1Product.do",params, new GasMealLoadCallback(this));
	}
}

/*
 * Builds and pays an order for the one meal taken from the MEAL_INFO extra. The user picks a
 * recharge amount (the meal price times a multiplier), a month option from subMealList, a gas
 * card, an optional coupon and a payment channel. Several of these choices are written back by
 * listener classes that receive this activity, while the card and coupon return through
 * onActivityResult. recalculatePrice turns amount, months, discount and coupon into the shown
 * totals and payAmount. The buy button then passes these to the PaymentHelper call for the channel
 * shown on the pay-type button, and the sub-product list is requested on every resume.
 */
package com.lorrevan.discountgas.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.melnoto.android.common.component.BiActivity;
import com.melnoto.android.common.dialog.ChooseDialog;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.home.bean.MealBean;
import com.lorrevan.discountgas.home.bean.SubGasMealBean;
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

/**
 * 子加油套餐
 *
 */
public class SubGasMealActivity extends BiActivity implements View.OnClickListener {

	private TextView cardTypeView;

	/**
	 * These fields are package-private, like mealBean, subMealBean, subMealList and quantity
	 * below, so classes in this package can reach them. This includes the dialog listeners created
	 * with this activity.
	 */
	Button rechargeMoneyButton;
	Button monthButton;
	private Button cardNumButton;
	private Button couponButton;
	Button payTypeButton;
	Button saleButton;
	private Button originalMoneyButton;
	private Button saleMoneyButton;
	private Button couponMoneyButton;
	private Button payMoneyButton;

	private CardBean cardBean;
	private CouponBean couponBean;

	MealBean mealBean;
	SubGasMealBean subMealBean;
	List<SubGasMealBean> subMealList;

	/**
	 * Holds the final amount after discount and coupon, rounded to two decimals by
	 * recalculatePrice. It stays 0 until a meal and a month option are both set.
	 */
	private double payAmount = 0;
	/**
	 * 1 until the chosen months set their default amount; it is passed to the payment calls as a
	 * string.
	 */
	int quantity = 1;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_recharge_money:
			List<String> list = new ArrayList<String>();
			// Each option is the meal price times one multiplier; for example, a price of 100
			// gives 100, 200, 300 and so on up to 5000. Without a meal, the dialog opens empty.
			if (mealBean != null) {
				for (int i = 0; i < priceMultipliers.length; i++) {
					list.add(mealBean.getPrice() * priceMultipliers[i] + getString(R.string.yuan));
				}
			}
			ChooseDialog.show(this, R.string.choose_recharge_money, list, new MealAmountListener(this));
			break;
		case R.id.btn_month:
			showMonthPicker();
			break;
		case R.id.btn_card_num:
			// With no card yet, the add-card screen opens under request code 34; otherwise the
			// card chooser opens under 33. Both hand the card back in onActivityResult.
			if (cardBean == null) {
				Intent intent = new Intent();
				intent.setClass(this, MyCardAddActivity.class);
				startActivityForResult(intent, 34);
			} else {
				Intent intent = new Intent();
				intent.setClass(this, MyCardActivity.class);
				intent.putExtra("MODEL", "MODEL_CHOOSE");
				startActivityForResult(intent, 33);
			}

			break;
		case R.id.btn_coupon:
			// Without a meal there is no product to pick a coupon for.
			if (mealBean == null)
				break;
			Intent intent = new Intent();
			intent.setClass(this, MyCouponActivity.class);
			intent.putExtra("MODEL", "MODEL_CHOOSE");
			// The coupon chooser is opened with COUPON_STATUS "1" and this product's id, and its
			// result returns under request code 38.
			intent.putExtra("COUPON_STATUS", "1");
			intent.putExtra("PRODUCT_ID", "" + mealBean.getProductId());
			startActivityForResult(intent, 38);
			break;
		case R.id.btn_pay_type:
			List<String> payTypes = new ArrayList<String>();
			payTypes.add(getString(R.string.pay_type_1));
			payTypes.add(getString(R.string.pay_type_2));
			payTypes.add(getString(R.string.pay_type_3));
			ChooseDialog.show(this, R.string.choose_pay_type, payTypes, new PaymentChannelListener(this));
			break;
		case R.id.btn_buy:
			// The card is checked before the month option, so only the first missing choice is
			// reported.
			boolean canPay = false;
			if (cardBean == null) {
				Toast.makeText(this, R.string.pelase_choose_a_card, Toast.LENGTH_SHORT).show();
			} else if (subMealBean == null) {
				Toast.makeText(this, R.string.choose_recharge_month, Toast.LENGTH_SHORT).show();
			} else {
				canPay = true;
			}
			if (canPay) {
				// The channel is chosen by comparing the button text with the three pay-type
				// strings, and text that matches none sends nothing. The amount goes out with
				// exactly two decimals, so 250.5 becomes "250.50".
				if (payTypeButton.getText().toString().equals(getString(R.string.pay_type_1))) {
					PaymentHelper.payOnline(SubGasMealActivity.this, "" + mealBean.getProductId(), "" + subMealBean.getSubProductId(), cardBean, couponBean, "" + new BigDecimal(payAmount).setScale(2, BigDecimal.ROUND_HALF_UP), "" + quantity);
				} else if (payTypeButton.getText().toString().equals(getString(R.string.pay_type_2))) {
					PaymentHelper.payOffline(SubGasMealActivity.this, "" + mealBean.getProductId(), "" + subMealBean.getSubProductId(), cardBean, couponBean, "" + new BigDecimal(payAmount).setScale(2, BigDecimal.ROUND_HALF_UP), "" + quantity);
				} else if (payTypeButton.getText().toString().equals(getString(R.string.pay_type_3))) {
					PaymentHelper.payByWechat(SubGasMealActivity.this, "" + mealBean.getProductId(), "" + subMealBean.getSubProductId(), cardBean, couponBean, "" + new BigDecimal(payAmount).setScale(2, BigDecimal.ROUND_HALF_UP), "" + quantity);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Extras are read before super.onCreate. A missing extra or a failed cast leaves the bean
		// null, and with no meal onResume sends no request.
		try {
			cardBean = (CardBean) getIntent().getSerializableExtra("CARD_INFO");
			mealBean = (MealBean) getIntent().getSerializableExtra("MEAL_INFO");
		} catch (Exception e) {
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sub_meal_activity);
		TitleBarUtil.setupTitleBar(this, R.string.meal_deatis);

		rechargeMoneyButton = (Button) findViewById(R.id.btn_recharge_money);
		monthButton = (Button) findViewById(R.id.btn_month);
		cardTypeView = (TextView) findViewById(R.id.tv_card_type);
		cardNumButton = (Button) findViewById(R.id.btn_card_num);
		couponButton = (Button) findViewById(R.id.btn_coupon);
		payTypeButton = (Button) findViewById(R.id.btn_pay_type);
		payTypeButton.setText(R.string.pay_type_1);
		saleButton = (Button) findViewById(R.id.btn_sale);
		originalMoneyButton = (Button) findViewById(R.id.btn_original_money);
		saleMoneyButton = (Button) findViewById(R.id.btn_sale_money);
		couponMoneyButton = (Button) findViewById(R.id.btn_coupon_money);
		payMoneyButton = (Button) findViewById(R.id.btn_pay_money);

		monthButton.setOnClickListener(this);
		rechargeMoneyButton.setOnClickListener(this);
		cardNumButton.setOnClickListener(this);
		couponButton.setOnClickListener(this);
		payTypeButton.setOnClickListener(this);

		findViewById(R.id.btn_buy).setOnClickListener(this);

		subMealList = new ArrayList<SubGasMealBean>();
		if (mealBean != null) {
			// The recharge text must stay one prefix character followed by a number, because
			// recalculatePrice drops the first character and parses the rest with
			// Double.parseDouble.
			rechargeMoneyButton.setText("\uffe5" + mealBean.getPrice());
		}

		// 刷新充值卡
		refreshCardView();
	}

	private void refreshCardView() {
		if (cardBean != null) {
			cardTypeView.setText(cardBean.getCompany());
			// The label is the last four digits of the account, then the owner's name without its
			// first character after "(*"; for example, owner "ABC" shows "(*BC)".
			cardNumButton.setText(getString(R.string.last_num) + CardUtils.lastFourDigits(cardBean.getGasAccount()) + "(*" + cardBean.getOwner().substring(1, cardBean.getOwner().length()) + ")");
		} else {
			cardTypeView.setText(R.string.label_card_type);
			cardNumButton.setText(R.string.add);
		}
	}

	@Override
	protected void onResume() {
		// Runs on every resume, including returns from the card and coupon screens, so the
		// sub-product list is fetched again each time.
		super.onResume();
		if (mealBean == null)
			return;
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", "" + LoginUtils.getUserId(this));
		params.put("token", PreferenceUtils.getString(this, "EXTRA_LOGIN_TOKEN"));
		params.put("productId", "" + mealBean.getProductId());
		HttpRequests.request(HttpRequests.baseUrl + "/api/getSubProductList.do", params, new SubGasMealCallback(this));
	}

	private void showMonthPicker() {
		List<String> list = new ArrayList<String>();
		// Labels follow subMealList order, and each is the month count followed by the month
		// string.
		for (int i = 0; i < subMealList.size(); i++) {
			list.add(subMealList.get(i).getMonth() + getString(R.string.month));
		}
		ChooseDialog.show(this, R.string.choose_recharge_month, list, new SubMealMonthSelectListener(this));
	}

	final void recalculatePrice() {
		payAmount = 0;
		if (mealBean != null && subMealBean != null) {
			payAmount = subMealBean.getMonth() * Double.parseDouble(rechargeMoneyButton.getText().subSequence(1, rechargeMoneyButton.getText().length()).toString());
			payAmount = new BigDecimal(payAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			originalMoneyButton.setText("\uffe5" + payAmount);

			payAmount = subMealBean.getDiscount() * payAmount;
			payAmount = new BigDecimal(payAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			saleMoneyButton.setText("\uffe5" + payAmount);

			if (couponBean != null) {
				couponMoneyButton.setText("\uffe5" + couponBean.getSum());
				// The coupon sum is subtracted after the discount, so the discount is not applied
				// to it.
				payAmount = payAmount - couponBean.getSum();
				payAmount = new BigDecimal(payAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			} else {
				couponMoneyButton.setText("\uffe5" + 0);
			}
			payMoneyButton.setText("\uffe5" + payAmount);
		} else {
			originalMoneyButton.setText("\uffe5" + payAmount);
			saleMoneyButton.setText("\uffe5" + payAmount);
			couponMoneyButton.setText("\uffe5" + payAmount);
			payMoneyButton.setText("\uffe5" + payAmount);
		}

	}

	/**
	 * Multipliers for the recharge options, in the order the dialog lists them.
	 */
	final int[] priceMultipliers = { 1, 2, 3, 4, 5, 10, 15, 20, 30, 40, 50 };

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Card results replace the card only on RESULT_OK with data, so backing out keeps the
		// previous card.
		if (requestCode == 34) {
			if (resultCode == Activity.RESULT_OK && data != null) {
				cardBean = (CardBean) data.getSerializableExtra("CARD_INFO");
				refreshCardView();
			}
		} else if (requestCode == 33) {
			if (resultCode == Activity.RESULT_OK && data != null) { // 选择卡
				cardBean = (CardBean) data.getSerializableExtra("CARD_INFO");
				refreshCardView();
			}
		} else if (requestCode == 38) {
			// The coupon is cleared first, so backing out of the chooser drops any earlier coupon.
			// The totals are recalculated either way.
			couponBean = null;
			if (resultCode == Activity.RESULT_OK && data != null) {
				couponBean = (CouponBean) data.getSerializableExtra("COUPON_INFO");
			}
			if (couponBean != null) {
				couponButton.setText(couponBean.getCouponName());
			} else {
				couponButton.setText(R.string.none_value);
			}
			recalculatePrice();
		}
		// super still receives every result after the handling above.
		super.onActivityResult(requestCode, resultCode, data);
	}
}

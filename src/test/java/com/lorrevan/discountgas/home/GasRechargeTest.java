/*
 * Checks the one-off recharge form and the service-commitment pages through the shared JobTest
 * helpers. The recharge test goes from the default amount through a card bound on the spot, a
 * coupon and the offline pay type to the created order. The commitment test runs one helper on the
 * recharge form, the meal list and the main screen's hot tab.
 */
package com.lorrevan.discountgas.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import com.lorrevan.discountgas.JobTest;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.main.MainActivity;
import com.lorrevan.discountgas.personal.MyCardAddActivity;
import com.lorrevan.discountgas.personal.MyCouponActivity;
import com.lorrevan.discountgas.personal.bean.OrderBean;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class GasRechargeTest extends JobTest {

	/** Jobs 10 and 15: amount, a first card added, a coupon valid for the product, pay offline. */
	@Test
	public void rechargeCreatesTheOrderWithTheChosenValuesAndOfflineClosesTheForm() throws Exception {
		String phone = loggedIn();
		redeem("NEWUSER10");
		redeem("MEAL20");
		MainActivity main = startApp();
		click(main, R.id.rl_gas_recharge);
		GasRechargeActivity form = next(main, GasRechargeActivity.class);
		// The default 100 appears once the form has loaded; paying 99.5 for it is a rate of 0.995,
		// the same rate that turns 200 into the 199 checked below.
		waitUntil(() -> shown(form, R.id.btn_recharge_money).equals("￥100.0"));
		assertEquals("￥99.5", shown(form, R.id.btn_pay_money));
		assertEquals(text(R.string.none_value), shown(form, R.id.btn_coupon));
		// With no card bound yet, recharging stops at the choose-a-card toast.
		click(form, R.id.btn_recharge);
		assertEquals(text(R.string.pelase_choose_a_card), toast());

		click(form, R.id.btn_recharge_money);
		choose("200.0" + text(R.string.yuan));
		assertEquals("￥200.0", shown(form, R.id.btn_recharge_money));
		assertEquals("￥199.0", shown(form, R.id.btn_original_money));

		// With no card bound the card button opens the add-card screen rather than the card list;
		// its result is handed back with returnResult only after it finishes.
		click(form, R.id.btn_card_num);
		MyCardAddActivity add = next(form, MyCardAddActivity.class);
		click(add, R.id.btn_card_type);
		choose(text(R.string.zsy));
		type(add, R.id.et_card_num, "90000" + phone);
		type(add, R.id.et_card_name, "李四");
		type(add, R.id.et_phone, "13800000001");
		click(add, R.id.btn_bound);
		waitUntil(add::isFinishing);
		returnResult(form, add);
		assertEquals(text(R.string.zsy), shown(form, R.id.tv_card_type));
		assertEquals(text(R.string.last_num) + phone.substring(7) + "(*四)", shown(form, R.id.btn_card_num));

		click(form, R.id.btn_coupon);
		MyCouponActivity coupons = next(form, MyCouponActivity.class);
		ListView list = list(coupons);
		click(row(list, 0, R.id.ll_item));
		// Of the two coupons redeemed, only one is listed for this product, and its 10 off takes
		// 199 to 199 − 10 = 189.
		assertEquals(1, list.getAdapter().getCount());
		returnResult(form, coupons);
		assertEquals("￥10.0", shown(form, R.id.btn_coupon_money));
		assertEquals("￥189.0", shown(form, R.id.btn_pay_money));

		click(form, R.id.btn_pay_type);
		choose(text(R.string.pay_type_2));
		assertEquals(text(R.string.pay_type_2), shown(form, R.id.btn_pay_type));
		// Offline payment closes the form and leaves the order unpaid with pay type 2, where the
		// meal test's online payment records 1.
		click(form, R.id.btn_recharge);
		waitUntil(form::isFinishing);
		assertEquals(text(R.string.please_pay_offline), toast());
		List<OrderBean> orders = unpaidOrders();
		assertEquals(1, orders.size());
		OrderBean order = orders.get(0);
		assertEquals("油卡充值200元", order.getProductName());
		assertEquals("90000" + phone, order.getGasAccount());
		assertEquals("新用户10元优惠券", order.getCouponName());
		assertEquals(189.0, order.getSum(), 0);
		assertEquals(2, order.getPayType());
	}

	/** Each commitment row of a form's three opens its text. */
	private static void assertCommitments(Activity form, int[] titles, String asset) throws Exception {
		// Rows, titles and asset files pair by index: row i+1 must show titles[i] and the text of
		// the asset with suffix i+1, read as UTF-8.
		int[] ids = {R.id.ll_service_commitment_1, R.id.ll_service_commitment_2, R.id.ll_service_commitment_3};
		for (int i = 0; i < 3; i++) {
			click(form, ids[i]);
			ServiceCommitmentActivity page = next(form, ServiceCommitmentActivity.class);
			assertEquals(text(titles[i]), shown(page, R.id.tv_title));
			assertEquals(new String(page.getAssets().open(asset + (i + 1)).readAllBytes(), StandardCharsets.UTF_8),
					shown(page, R.id.tv_msg));
		}
	}

	/** Job 13: each of the three service-commitment rows on recharge, meal plans and hot opens its text. */
	@Test
	public void eachCommitmentRowOpensItsText() throws Exception {
		loggedIn();
		MainActivity main = startApp();
		int[] recharge = {R.string.gas_recharge_service_commitment1, R.string.gas_recharge_service_commitment2,
				R.string.gas_recharge_service_commitment3};
		int[] meal = {R.string.gas_meal_service_commitment1, R.string.gas_meal_service_commitment2,
				R.string.gas_meal_service_commitment3};
		click(main, R.id.rl_gas_recharge);
		GasRechargeActivity form = next(main, GasRechargeActivity.class);
		// Each screen opened from main is checked in turn; the hot tab carries the same rows as
		// the meal list, so it is checked against the meal titles and texts.
		assertCommitments(form, recharge, "gas_recharge_commitment");
		click(main, R.id.rl_gas_meal);
		GasMealActivity meals = next(main, GasMealActivity.class);
		assertCommitments(meals, meal, "gas_meal_service_commitment");
		click(main, R.id.rb_hot);
		assertCommitments(main, meal, "gas_meal_service_commitment");
	}
}

/*
 * Drives the meal-plan screens end to end through the shared JobTest helpers, which seed a
 * logged-in user, cards and coupons, start the app, tap views and follow each started activity
 * with next. The first test walks the plan list and the plan form's month, amount, card and coupon
 * choices, ending in an unpaid order. The second opens the form while its requests go to another
 * base path. The third covers the hot tab's login gate and its plan list. Card and coupon screens
 * hand their choice back to the form only through returnResult, so each pick is followed by that
 * call before the form is read.
 */
package com.lorrevan.discountgas.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lorrevan.discountgas.JobTest;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.home.bean.MealBean;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.main.MainActivity;
import com.lorrevan.discountgas.personal.LoginActivity;
import com.lorrevan.discountgas.personal.MyCardActivity;
import com.lorrevan.discountgas.personal.MyCouponActivity;
import com.lorrevan.discountgas.personal.bean.OrderBean;
import com.melnoto.android.ui.pull2refresh.PullToRefreshListView;
import com.onlinepay.sdk.OnlinePayService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class GasMealTest extends JobTest {

	/** A pull reloads the list: a new adapter arrives. */
	private static void assertPullReloads(PullToRefreshListView view) {
		// The adapter is compared by identity, so the wait ends only when the pull installs a new
		// adapter; a refresh that refilled the old adapter in place would never satisfy it.
		ListAdapter before = view.getRefreshableView().getAdapter();
		pull(view);
		waitUntil(() -> view.getRefreshableView().getAdapter() != before);
	}

	/** Jobs 11 and 14: a plan's months, amount, another card and a coupon; buying pays online, unpaid. */
	@Test
	public void mealPlanBuyCreatesTheOrderAndOnlinePayToastsUnpaid() throws Exception {
		String phone = loggedIn();
		addCard(text(R.string.zsy), "90000" + phone);
		addCard(text(R.string.zsh), "10001100" + phone);
		redeem("MEAL20");
		// The online pay service is set to answer with a failure before the app starts, so buying
		// ends on the pay-failed toast and the order stays unpaid.
		OnlinePayService.answerWith(OnlinePayService.RESULT_FAILED);
		MainActivity main = startApp();
		click(main, R.id.rl_gas_meal);
		GasMealActivity meals = next(main, GasMealActivity.class);
		PullToRefreshListView view = (PullToRefreshListView) meals.findViewById(R.id.refreshView);
		ListView list = view.getRefreshableView();
		assertEquals("每月200元加油套餐", shown(row(list, 2, R.id.tv_name)));
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("8.80", shown(row(list, 2, R.id.tv_sale)));
		assertEquals("￥200.0", shown(row(list, 2, R.id.tv_money)));
		assertPullReloads(view);

		// Row 1 is the 100-a-month plan: its form starts at 3 months, 3 × 100 = 300 original, and
		// the 9.50 rate gives 300 × 0.95 = 285 to pay.
		click(row(list, 1, R.id.rl_item));
		SubGasMealActivity form = next(meals, SubGasMealActivity.class);
		// The month button fills in only after the form's request returns, hence the wait before
		// any price is read.
		waitUntil(() -> shown(form, R.id.btn_month).equals("3" + text(R.string.month)));
		assertEquals("9.50" + text(R.string.sale), shown(form, R.id.btn_sale));
		assertEquals("￥300.0", shown(form, R.id.btn_original_money));
		assertEquals("￥285.0", shown(form, R.id.btn_pay_money));
		assertEquals(text(R.string.last_num) + phone.substring(7) + "(*三)", shown(form, R.id.btn_card_num));
		click(form, R.id.btn_month);
		choose("6" + text(R.string.month));
		// Six months at 200 a month gives 6 × 200 = 1200 original, and the expected 1104 equals
		// 1200 × 0.92.
		click(form, R.id.btn_recharge_money);
		choose("200.0" + text(R.string.yuan));
		assertEquals("￥200.0", shown(form, R.id.btn_recharge_money));
		assertEquals("￥1200.0", shown(form, R.id.btn_original_money));
		assertEquals("￥1104.0", shown(form, R.id.btn_sale_money));

		click(form, R.id.btn_card_num);
		MyCardActivity cards = next(form, MyCardActivity.class);
		click(row(list(cards), 1, R.id.rl_item));
		returnResult(form, cards);
		assertEquals(text(R.string.zsh), shown(form, R.id.tv_card_type));
		click(form, R.id.btn_coupon);
		MyCouponActivity coupons = next(form, MyCouponActivity.class);
		click(row(list(coupons), 0, R.id.ll_item));
		returnResult(form, coupons);
		// The 20-yuan plan coupon at row 0 takes the price from 1104 to 1104 − 20 = 1084, the sum
		// later found on the order.
		assertEquals("￥1084.0", shown(form, R.id.btn_pay_money));

		click(form, R.id.btn_buy);
		waitUntil(() -> text(R.string.pay_faild).equals(toast()));
		List<OrderBean> orders = unpaidOrders();
		assertEquals(1, orders.size());
		OrderBean order = orders.get(0);
		// The order names the plan with the chosen months, while the 200-a-month amount shows only
		// in the product description.
		assertEquals("每月100元加油套餐6个月", order.getProductName());
		assertEquals("112", order.getSubProductId());
		assertEquals("10001100" + phone, order.getGasAccount());
		assertEquals("加油套餐20元优惠券", order.getCouponName());
		assertEquals(1084.0, order.getSum(), 0);
		assertEquals(1, order.getPayType());
		assertTrue(order.getProductDesc().contains("每月充值200元，共6个月"));
		// The order id reaching the pay service shows the purchase was handed to online payment
		// before it failed.
		assertTrue(OnlinePayService.orders().contains(order.getOrderId()));
	}

	/** A plan screen opens without its plan; without the plan's months it buys nothing. */
	@Test
	public void planFormWithoutItsMonthsRefusesToBuy() throws Exception {
		String phone = loggedIn();
		addCard(text(R.string.zsy), "90000" + phone);
		// Building the form with no intent and no plan extra must get through setup without
		// throwing.
		Robolectric.buildActivity(SubGasMealActivity.class).setup();
		MainActivity main = startApp();
		click(main, R.id.rl_gas_meal);
		GasMealActivity meals = next(main, GasMealActivity.class);
		click(row(list(meals), 1, R.id.rl_item));
		// The request base moves under down/ after the tap and before the form is taken with next,
		// leaving the form without the plan's months, so buying only toasts the choose-month
		// prompt.
		HttpRequests.baseUrl = server.baseUrl() + "down/";
		SubGasMealActivity form = next(meals, SubGasMealActivity.class);
		click(form, R.id.btn_buy);
		assertEquals(text(R.string.choose_recharge_month), toast());
	}

	/** Job 12: the login gate, then the hot plans under the commitment rows; pull; a plan opens. */
	@Test
	public void hotTabGatesThenListsHotPlans() throws Exception {
		MainActivity main = startApp();
		click(main, R.id.rb_hot);
		assertEquals(text(R.string.please_login_first), toast());
		Intent gate = shadowOf(main).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), gate.getComponent().getClassName());
		assertTrue(gate.getBooleanExtra("RESTART_FLAG", false));

		loggedIn();
		// Switching away and back shows the hot tab again under the logged-in user.
		click(main, R.id.rb_home);
		click(main, R.id.rb_hot);
		PullToRefreshListView view = (PullToRefreshListView) main.findViewById(R.id.refreshView);
		ListView list = view.getRefreshableView();
		assertEquals("每月500元加油套餐", shown(row(list, 3, R.id.tv_name)));
		assertEquals(4, list.getAdapter().getCount());
		// The two header views are the commitment rows, so plan rows start at position 2: row 2 is
		// the 100-a-month plan, row 3 the 500-a-month one.
		assertEquals(2, list.getHeaderViewsCount());
		assertEquals("每月100元加油套餐", shown(row(list, 2, R.id.tv_name)));
		assertPullReloads(view);
		click(row(list, 3, R.id.rl_item));
		SubGasMealActivity plan = next(main, SubGasMealActivity.class);
		// Row 3's plan reaches the form as the MEAL_INFO extra with product id 13, and the form's
		// amount then fills in at 1000.
		assertEquals(13, ((MealBean) plan.getIntent().getSerializableExtra("MEAL_INFO")).getProductId());
		waitUntil(() -> shown(plan, R.id.btn_recharge_money).equals("￥1000.0"));
	}
}

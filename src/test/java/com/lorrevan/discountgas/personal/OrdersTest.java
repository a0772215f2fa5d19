/*
 * Tests the order screens. They cover the my-orders status tabs with their sliding cursor, an
 * unpaid order's details with continue-pay and cancel, an order reached from a message, and a plan
 * order's monthly stages. userWithCard() logs in and binds one card, and later requests reuse its
 * account and gasId. order() creates orders for that card through the API as the recharge form
 * would. Payments go to OnlinePayService or to a UnifiedOrderServer started by the test, and the
 * tests read the orders these record.
 */
package com.lorrevan.discountgas.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrevan.discountgas.JobTest;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.wxapi.WXPayEntryActivity;
import com.lorrevan.discountgas.wxpay.WxPayManager;
import com.onlinepay.sdk.OnlinePayService;

import org.junit.Test;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;

import wxorder.UnifiedOrderServer;

public class OrdersTest extends JobTest {

	private static final String COMPANY = "中国石油";
	private String card;
	private String account;

	/** A logged-in user with one PetroChina card. */
	private void userWithCard() throws Exception {
		// The account is 90000 followed by what loggedIn() returns, and card holds the ready-made
		// gasId=... parameter that later requests prefix.
		account = "90000" + loggedIn();
		card = "gasId=" + addCard(COMPANY, account);
	}

	/** An unpaid order of 95 for the card, as the recharge form makes it; a plan names its months. */
	private JsonObject order(String product, int payType) throws Exception {
		// product is inserted unencoded, so callers can append more parameters to it, such as
		// subProductId or a coupon; the company name is URL-encoded because it is not ASCII.
		return object(api("api/createOrder.do", card + "&buyGasAccount=" + account
				+ "&buyGasCompany=" + encode(COMPANY) + "&buyGasPhone=13900000000&productId=" + product
				+ "&sum=95&amount=1&cityId=1&payType=" + payType));
	}

	private static String encode(String s) throws Exception {
		return URLEncoder.encode(s, StandardCharsets.UTF_8.name());
	}

	private static JsonObject object(String reply) {
		// Returns the reply's object member, which carries fields such as orderId, oId and
		// createTime.
		return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("object");
	}

	/** Taps the list's row at position. */
	private static MyOrderDetailsActivity open(MyOrderActivity orders, int position) {
		click(row(list(orders), position, R.id.ll_item));
		return next(orders, MyOrderDetailsActivity.class);
	}

	/** The row at position as the list binds it, whether or not it is scrolled into view. */
	private static View boundRow(ListView list, int position) {
		// Asking the adapter for a fresh view binds the row even when the ListView has not laid it
		// out.
		return list.getAdapter().getView(position, null, list);
	}

	private static int visibility(Activity activity, int id) {
		return activity.findViewById(id).getVisibility();
	}

	/** Where the cursor's slide ends. */
	private static float cursorEnd(MyOrderActivity orders) {
		// Replays the cursor's current animation with tabWidth as its own width and 3 as the
		// parent width. It starts the animation at 0 and samples it at 300 ms, taken as its end,
		// then reads the x translation from the resulting matrix.
		Animation slide = orders.indexCursor.getAnimation();
		slide.initialize(orders.tabWidth, 3, 0, 0);
		slide.setStartTime(0);
		Transformation t = new Transformation();
		slide.getTransformation(300, t);
		float[] m = new float[9];
		t.getMatrix().getValues(m);
		return m[Matrix.MTRANS_X];
	}

	@Test
	public void myOrdersListEachStatusInItsTabAndPullToRefresh() throws Exception {
		userWithCard();
		order("1", 1);
		MyOrderActivity orders = fromMeTab(R.id.rl_my_order, MyOrderActivity.class);
		ListView list = list(orders);
		waitUntil(() -> list.getCount() == 1);

		// Tapping a status tab slides the cursor to that button's left edge, within one pixel, and
		// reloads the list for that status; the unpaid order shows under status 1 but not under
		// status 3.
		click(orders, R.id.rb_order_status_3);
		assertEquals(orders.findViewById(R.id.rb_order_status_3).getLeft(), cursorEnd(orders), 1);
		waitUntil(() -> list.getCount() == 0);
		click(orders, R.id.rb_order_status_1);
		assertEquals(0f, cursorEnd(orders), 0.01);
		waitUntil(() -> list.getCount() == 1);

		// A plan order made after loading appears only after a pull, and as the first row.
		JsonObject plan = order("11&subProductId=111", 3);
		pull(orders.orderList);
		waitUntil(() -> list.getCount() == 2);
		MyOrderDetailsActivity details = open(orders, 0);
		assertEquals(plan.get("orderId").getAsString(), shown(details, R.id.tv_order_id));
	}

	@Test
	public void unpaidOrderShowsEveryFieldPaysAgainOnlineAndIsCancelled() throws Exception {
		userWithCard();
		redeem("MEAL20");
		// Takes the id of the first coupon in the user's list, the one just redeemed, and sends it
		// with the order.
		int coupon = JsonParser.parseString(api("api/getCouponByUser.do", "")).getAsJsonObject()
				.getAsJsonArray("object").get(0).getAsJsonObject().get("id").getAsInt();
		JsonObject plan = order("11&subProductId=111&couponId=2&userCouponId=" + coupon, 1);
		MyOrderActivity orders = fromMeTab(R.id.rl_my_order, MyOrderActivity.class);
		ListView list = list(orders);
		waitUntil(() -> list.getCount() == 1);
		MyOrderDetailsActivity details = open(orders, 0);
		// Checks every field of the unpaid plan order, among them the card number with a space
		// after every four characters, the coupon amount and description, and the sum of 95.
		assertEquals(text(R.string.order_no_pay_tip), shown(details, R.id.tv_tip));
		assertEquals("每月100元加油套餐3个月", shown(details, R.id.tv_order_name));
		assertEquals(plan.get("orderId").getAsString(), shown(details, R.id.tv_order_id));
		assertEquals(text(R.string.order_type_2), shown(details, R.id.tv_order_type));
		assertEquals(text(R.string.order_status_1), shown(details, R.id.tv_order_status));
		assertEquals(COMPANY, shown(details, R.id.tv_card_type));
		assertEquals(account.replaceAll("(....)", "$1 "), shown(details, R.id.tv_card_num));
		assertEquals("￥20.0", shown(details, R.id.tv_coupon_money));
		assertEquals("加油套餐20元优惠券", shown(details, R.id.tv_coupon_desc));
		assertEquals(plan.get("createTime").getAsString(), shown(details, R.id.tv_order_time));
		assertEquals(text(R.string.pay_type_1), shown(details, R.id.tv_pay_type));
		assertEquals("￥95.0", shown(details, R.id.tv_pay_money));
		assertEquals(View.INVISIBLE, visibility(details, R.id.btn_common_right));

		// Continue-pay ends in the payment-failed toast, and the last order OnlinePayService
		// recorded is this one.
		click(details, R.id.btn_continue_pay);
		waitUntil(() -> text(R.string.pay_faild).equals(toast()));
		List<String> paid = OnlinePayService.orders();
		assertEquals(plan.get("orderId").getAsString(), paid.get(paid.size() - 1));

		// Cancelling closes the details with a success toast and moves the order from tab 1 to tab
		// 4.
		click(details, R.id.btn_cancel_order);
		waitUntil(details::isFinishing);
		assertEquals(text(R.string.cancel_order_success), toast());
		click(orders, R.id.rb_order_status_4);
		waitUntil(() -> list.getCount() == 1);
		assertEquals(plan.get("orderId").getAsString(), shown(row(list, 0, R.id.tv_order_id)));
		click(orders, R.id.rb_order_status_1);
		waitUntil(() -> list.getCount() == 0);
	}

	@Test
	public void unpaidOrderPaysAgainWithWechat() throws Exception {
		userWithCard();
		JsonObject order = order("1", 3);
		// The order server is stopped in finally, so a failing assertion does not leave it
		// running.
		UnifiedOrderServer wx = UnifiedOrderServer.start();
		try {
			MyOrderActivity orders = fromMeTab(R.id.rl_my_order, MyOrderActivity.class);
			waitUntil(() -> list(orders).getCount() == 1);
			MyOrderDetailsActivity details = open(orders, 0);
			assertEquals(View.VISIBLE, visibility(details, R.id.btn_continue_pay));
			click(details, R.id.btn_continue_pay);
			// Once WxPayManager.currentActivity is the details screen, the pay request has reached
			// the order server under out_trade_no; WXPayEntryActivity then toasts the failure and
			// closes the details.
			waitUntil(() -> WxPayManager.currentActivity == details);
			assertEquals(order.get("orderId").getAsString(), wx.orders().get(0).get("out_trade_no"));
			next(details, WXPayEntryActivity.class);
			assertEquals(text(R.string.pay_faild), toast());
			assertTrue(details.isFinishing());
		} finally {
			wx.stop();
		}
	}

	@Test
	public void orderMessageOpensTheOrderLoadedByItsId() throws Exception {
		userWithCard();
		// The order message for this order is row 0. The details it opens are loaded by id and
		// show the tip and the cancel button but not continue-pay.
		JsonObject offline = order("2", 2);
		MyMsgActivity msgs = fromMeTab(R.id.rl_my_msg, MyMsgActivity.class);
		waitUntil(() -> list(msgs).getCount() == 3);
		click(row(list(msgs), 0, R.id.ll_item));
		MsgHandleActivity msg = next(msgs, MsgHandleActivity.class);
		click(msg, R.id.btn_handle);
		MyOrderDetailsActivity details = next(msg, MyOrderDetailsActivity.class);
		waitUntil(() -> visibility(details, R.id.ll_content) == View.VISIBLE);
		assertEquals(offline.get("orderId").getAsString(), shown(details, R.id.tv_order_id));
		assertEquals(text(R.string.pay_type_2), shown(details, R.id.tv_pay_type));
		assertEquals(View.VISIBLE, visibility(details, R.id.tv_tip));
		assertEquals(View.VISIBLE, visibility(details, R.id.btn_cancel_order));
		assertEquals(View.GONE, visibility(details, R.id.btn_continue_pay));
	}

	@Test
	public void planOrderShowsOneRechargeStageAMonthAndPullRefreshesThem() throws Exception {
		userWithCard();
		JsonObject plan = order("11&subProductId=111", 1);
		// Cancelling the plan with status=1 files it under tab 4, where the details hide the tip
		// and the cancel button.
		api("api/cancelOrder.do", "oId=" + plan.get("oId").getAsInt() + "&status=1");
		MyOrderActivity orders = fromMeTab(R.id.rl_my_order, MyOrderActivity.class);
		click(orders, R.id.rb_order_status_4);
		waitUntil(() -> list(orders).getCount() == 1);
		MyOrderDetailsActivity details = open(orders, 0);
		assertEquals(View.GONE, visibility(details, R.id.tv_tip));
		assertEquals(View.GONE, visibility(details, R.id.btn_cancel_order));
		click(details, R.id.btn_common_right);
		MyOrderStageActivity stages = next(details, MyOrderStageActivity.class);
		ListView list = list(stages);
		// The plan has three stages, one per month from today. Each is 100.0, numbered i+1 of 3,
		// and shows recharge status 1 and card status 1.
		waitUntil(() -> list.getCount() == 3);
		for (int i = 0; i < 3; i++) {
			View row = boundRow(list, i);
			assertEquals(LocalDate.now().plusMonths(i).toString(), shown(row.findViewById(R.id.tv_recharge_time)));
			assertEquals((i + 1) + "/3",
					shown(row.findViewById(R.id.tv_cur_stage_num)) + "/" + shown(row.findViewById(R.id.tv_stage_num)));
			assertEquals("￥100.0", shown(row.findViewById(R.id.tv_recharge_money)));
			assertEquals(text(R.string.recharge_status_1), shown(row.findViewById(R.id.tv_recharge_status)));
			assertEquals(text(R.string.card_status_1), shown(row.findViewById(R.id.tv_card_status)));
		}

		// Reporting the card lost (status=2) on the server shows as card status 2 in the stages
		// only after a pull.
		api("api/removeGasCardById.do", card + "&gasAccount=" + account + "&company="
				+ encode(COMPANY) + "&status=2");
		pull(stages.refreshView);
		waitUntil(() -> text(R.string.card_status_2).equals(shown(boundRow(list, 0).findViewById(R.id.tv_card_status))));
	}
}

package com.lorrevan.discountgas.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrevan.discountgas.JobTest;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.main.MainActivity;
import com.lorrevan.discountgas.session.LoginUtils;
import com.lorrevan.discountgas.wxapi.WXPayEntryActivity;
import com.lorrevan.discountgas.wxpay.WxPayManager;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.melnoto.android.ui.pull2refresh.PullToRefreshListView;
import com.onlinepay.sdk.OnlinePayService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;

import wxorder.UnifiedOrderServer;

public class OrdersTest extends JobTest {

	private static final String COMPANY = "中国石油";
	private String auth;
	private String card;
	private String account;

	/** A logged-in user with one PetroChina card. */
	private void userWithCard() throws Exception {
		String phone = loggedIn();
		auth = "userId=" + LoginUtils.getUserId(RuntimeEnvironment.getApplication()) + "&token="
				+ PreferenceUtils.getString2(RuntimeEnvironment.getApplication(), "EXTRA_LOGIN_TOKEN");
		account = "90000" + phone;
		JsonObject c = object(call("GET", "api/addGasCard.do", auth + "&company=" + encode(COMPANY)
				+ "&gasAccount=" + account + "&owner=Li&phone=" + phone));
		card = "&gasId=" + c.get("gasId").getAsInt();
	}

	/** An unpaid order of 95 for the card, as the recharge form makes it; a plan names its months. */
	private JsonObject order(String product, int payType) throws Exception {
		return object(call("GET", "api/createOrder.do", auth + card + "&buyGasAccount=" + account
				+ "&buyGasCompany=" + encode(COMPANY) + "&buyGasPhone=13900000000&productId=" + product
				+ "&sum=95&amount=1&cityId=1&payType=" + payType));
	}

	private static String encode(String s) throws Exception {
		return URLEncoder.encode(s, StandardCharsets.UTF_8.name());
	}

	private static JsonObject object(String reply) {
		return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("object");
	}

	private static MyOrderActivity myOrders() {
		MainActivity main = startApp();
		click(main, R.id.rb_personal);
		click(main, R.id.rl_my_order);
		return next(main, MyOrderActivity.class);
	}

	private static ListView list(PullToRefreshListView view) {
		return view.getRefreshableView();
	}

	/** Taps the list's row at position. */
	private static MyOrderDetailsActivity open(MyOrderActivity orders, int position) {
		click(list(orders.orderList).getChildAt(position).findViewById(R.id.ll_item));
		return next(orders, MyOrderDetailsActivity.class);
	}

	/** The row at position as the list binds it, whether or not it is scrolled into view. */
	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** A finger dragged down from the list's top: the user's pull. */
	private static void pull(View view) {
		long t = SystemClock.uptimeMillis();
		float[] ys = {5, 40, 120, 300, 300};
		for (int i = 0; i < ys.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i < 4 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
			MotionEvent e = MotionEvent.obtain(t, t + i * 20, action, 50, ys[i], 0);
			view.dispatchTouchEvent(e);
			e.recycle();
		}
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	private static int shown(Activity a, int id) {
		return a.findViewById(id).getVisibility();
	}

	/** Where the cursor's slide ends. */
	private static float cursorEnd(MyOrderActivity orders) {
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
		MyOrderActivity orders = myOrders();
		ListView list = list(orders.orderList);
		waitUntil(() -> list.getCount() == 1);

		click(orders, R.id.rb_order_status_3);
		assertEquals(orders.findViewById(R.id.rb_order_status_3).getLeft(), cursorEnd(orders), 1);
		waitUntil(() -> list.getCount() == 0);
		click(orders, R.id.rb_order_status_1);
		assertEquals(0f, cursorEnd(orders), 0.01);
		waitUntil(() -> list.getCount() == 1);

		JsonObject plan = order("11&subProductId=111", 3);
		pull(orders.orderList);
		waitUntil(() -> list.getCount() == 2);
		MyOrderDetailsActivity details = open(orders, 0);
		assertEquals(plan.get("orderId").getAsString(), text(details, R.id.tv_order_id));
	}

	@Test
	public void unpaidOrderShowsEveryFieldPaysAgainOnlineAndIsCancelled() throws Exception {
		userWithCard();
		call("GET", "api/useRedeemCode.do", auth + "&redeemCode=MEAL20");
		int coupon = JsonParser.parseString(call("GET", "api/getCouponByUser.do", auth)).getAsJsonObject()
				.getAsJsonArray("object").get(0).getAsJsonObject().get("id").getAsInt();
		JsonObject plan = order("11&subProductId=111&couponId=2&userCouponId=" + coupon, 1);
		MyOrderActivity orders = myOrders();
		ListView list = list(orders.orderList);
		waitUntil(() -> list.getCount() == 1);
		MyOrderDetailsActivity details = open(orders, 0);
		assertEquals(text(R.string.order_no_pay_tip), text(details, R.id.tv_tip));
		assertEquals("每月100元加油套餐3个月", text(details, R.id.tv_order_name));
		assertEquals(plan.get("orderId").getAsString(), text(details, R.id.tv_order_id));
		assertEquals(text(R.string.order_type_2), text(details, R.id.tv_order_type));
		assertEquals(text(R.string.order_status_1), text(details, R.id.tv_order_status));
		assertEquals(COMPANY, text(details, R.id.tv_card_type));
		assertEquals(account.replaceAll("(....)", "$1 "), text(details, R.id.tv_card_num));
		assertEquals("￥20.0", text(details, R.id.tv_coupon_money));
		assertEquals("加油套餐20元优惠券", text(details, R.id.tv_coupon_desc));
		assertEquals(plan.get("createTime").getAsString(), text(details, R.id.tv_order_time));
		assertEquals(text(R.string.pay_type_1), text(details, R.id.tv_pay_type));
		assertEquals("￥95.0", text(details, R.id.tv_pay_money));
		assertEquals(View.INVISIBLE, shown(details, R.id.btn_common_right));

		click(details, R.id.btn_continue_pay);
		waitUntil(() -> text(R.string.pay_faild).equals(toast()));
		List<String> paid = OnlinePayService.orders();
		assertEquals(plan.get("orderId").getAsString(), paid.get(paid.size() - 1));

		click(details, R.id.btn_cancel_order);
		waitUntil(details::isFinishing);
		assertEquals(text(R.string.cancel_order_success), toast());
		click(orders, R.id.rb_order_status_4);
		waitUntil(() -> list.getCount() == 1);
		assertEquals(plan.get("orderId").getAsString(), text(list.getChildAt(0), R.id.tv_order_id));
		click(orders, R.id.rb_order_status_1);
		waitUntil(() -> list.getCount() == 0);
	}

	@Test
	public void unpaidOrderPaysAgainWithWechat() throws Exception {
		// WxPayManager keeps its first caller's context for the process's life, and every Robolectric test is a
		// new application in the same JVM: start it afresh, as a new process would.
		Field manager = WxPayManager.class.getDeclaredField("instance");
		manager.setAccessible(true);
		manager.set(null, null);
		userWithCard();
		JsonObject order = order("1", 3);
		UnifiedOrderServer wx = UnifiedOrderServer.start();
		try {
			MyOrderActivity orders = myOrders();
			waitUntil(() -> list(orders.orderList).getCount() == 1);
			MyOrderDetailsActivity details = open(orders, 0);
			assertEquals(View.VISIBLE, shown(details, R.id.btn_continue_pay));
			click(details, R.id.btn_continue_pay);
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
		JsonObject offline = order("2", 2);
		MainActivity main = startApp();
		click(main, R.id.rb_personal);
		click(main, R.id.rl_my_msg);
		MyMsgActivity msgs = next(main, MyMsgActivity.class);
		waitUntil(() -> list(msgs.msgList).getCount() == 3);
		click(list(msgs.msgList).getChildAt(0).findViewById(R.id.ll_item));
		MsgHandleActivity msg = next(msgs, MsgHandleActivity.class);
		click(msg, R.id.btn_handle);
		MyOrderDetailsActivity details = next(msg, MyOrderDetailsActivity.class);
		waitUntil(() -> shown(details, R.id.ll_content) == View.VISIBLE);
		assertEquals(offline.get("orderId").getAsString(), text(details, R.id.tv_order_id));
		assertEquals(text(R.string.pay_type_2), text(details, R.id.tv_pay_type));
		assertEquals(View.VISIBLE, shown(details, R.id.tv_tip));
		assertEquals(View.VISIBLE, shown(details, R.id.btn_cancel_order));
		assertEquals(View.GONE, shown(details, R.id.btn_continue_pay));
	}

	@Test
	public void planOrderShowsOneRechargeStageAMonthAndPullRefreshesThem() throws Exception {
		userWithCard();
		JsonObject plan = order("11&subProductId=111", 1);
		call("GET", "api/cancelOrder.do", auth + "&oId=" + plan.get("oId").getAsInt() + "&status=1");
		MyOrderActivity orders = myOrders();
		click(orders, R.id.rb_order_status_4);
		waitUntil(() -> list(orders.orderList).getCount() == 1);
		MyOrderDetailsActivity details = open(orders, 0);
		assertEquals(View.GONE, shown(details, R.id.tv_tip));
		assertEquals(View.GONE, shown(details, R.id.btn_cancel_order));
		click(details, R.id.btn_common_right);
		MyOrderStageActivity stages = next(details, MyOrderStageActivity.class);
		ListView list = list(stages.refreshView);
		waitUntil(() -> list.getCount() == 3);
		for (int i = 0; i < 3; i++) {
			View row = row(list, i);
			assertEquals(LocalDate.now().plusMonths(i).toString(), text(row, R.id.tv_recharge_time));
			assertEquals((i + 1) + "/3", text(row, R.id.tv_cur_stage_num) + "/" + text(row, R.id.tv_stage_num));
			assertEquals("￥100.0", text(row, R.id.tv_recharge_money));
			assertEquals(text(R.string.recharge_status_1), text(row, R.id.tv_recharge_status));
			assertEquals(text(R.string.card_status_1), text(row, R.id.tv_card_status));
		}

		call("GET", "api/removeGasCardById.do", auth + card + "&gasAccount=" + account + "&company="
				+ encode(COMPANY) + "&status=2");
		pull(stages.refreshView);
		waitUntil(() -> text(R.string.card_status_2).equals(text(row(list, 0), R.id.tv_card_status)));
	}
}

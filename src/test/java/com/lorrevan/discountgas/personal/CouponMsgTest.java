package com.lorrevan.discountgas.personal;

import static com.lorrevan.discountgas.personal.MyCardTest.api;
import static com.lorrevan.discountgas.personal.MyCardTest.bindCard;
import static com.lorrevan.discountgas.personal.MyCardTest.list;
import static com.lorrevan.discountgas.personal.MyCardTest.rowText;
import static com.lorrevan.discountgas.personal.MyCardTest.zsyNumber;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrevan.discountgas.JobTest;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CouponMsgTest extends JobTest {

	static String field(String json, String name) {
		Matcher m = Pattern.compile("\"" + name + "\":\"?([^,\"}]*)").matcher(json);
		assertTrue(json, m.find());
		return m.group(1);
	}

	/** An unpaid recharge order for a new card, made through the server's API; its reply. */
	static String order(String coupon) throws Exception {
		return api("api/createOrder.do", "productId=1&sum=99.5&payType=2&cityId=1&gasId=" + bindCard(zsyNumber())
				+ (coupon == null ? "" : "&userCouponId=" + coupon));
	}

	static MainActivity meTab() {
		MainActivity main = startApp();
		click(main, R.id.rb_personal);
		return main;
	}

	@Test
	public void couponsShowAmountValidityAndStatus() throws Exception {
		loggedIn();
		api("api/useRedeemCode.do", "redeemCode=MEAL20");
		api("api/useRedeemCode.do", "redeemCode=NEWUSER10");
		api("api/useRedeemCode.do", "redeemCode=RECHARGE5");
		String coupons = api("api/getCouponByUser.do", "");
		order(field(coupons.substring(coupons.lastIndexOf("{\"id\"")), "id"));
		MainActivity main = meTab();
		click(main, R.id.rl_my_coupon);
		MyCouponActivity activity = next(main, MyCouponActivity.class);
		ListView list = list(activity);
		waitUntil(() -> list.getChildCount() == 3);
		assertEquals("\uFFE520.0", rowText(list, 0, R.id.tv_money));
		assertEquals(text(R.string.long_valid_date), rowText(list, 0, R.id.tv_time));
		assertEquals(text(R.string.coupon_status_1), rowText(list, 0, R.id.tv_status));
		String deadTime = field(coupons.substring(coupons.indexOf("新用户")), "deadTime");
		assertEquals(activity.getString(R.string.valid_date, deadTime), rowText(list, 1, R.id.tv_time));
		assertEquals("\uFFE55.0", rowText(list, 2, R.id.tv_money));
		assertEquals(text(R.string.coupon_status_2), rowText(list, 2, R.id.tv_status));
	}

	@Test
	public void anExchangeCodeGivesItsCouponOnce() throws Exception {
		loggedIn();
		MainActivity main = meTab();
		click(main, R.id.rl_exchange_code);
		ExchangeCodeActivity exchange = next(main, ExchangeCodeActivity.class);
		click(exchange, R.id.btn_exchange);
		assertEquals(text(R.string.pelase_input_exchange_code), toast());
		type(exchange, R.id.et_exchange_code, "MEAL20");
		click(exchange, R.id.btn_exchange);
		waitUntil(exchange::isFinishing);
		assertEquals(text(R.string.exchange_success), toast());

		click(main, R.id.rl_exchange_code);
		ExchangeCodeActivity again = next(main, ExchangeCodeActivity.class);
		type(again, R.id.et_exchange_code, "MEAL20");
		click(again, R.id.btn_exchange);
		waitUntil(() -> "该兑换码已使用".equals(toast()));
		assertFalse(again.isFinishing());
		String coupons = api("api/getCouponByUser.do", "");
		assertEquals(coupons, coupons.indexOf("加油套餐20元"), coupons.lastIndexOf("加油套餐20元"));
	}

	@Test
	public void openingMessagesMarksThemReadAndLeadsToTheCodeOrTheOrder() throws Exception {
		loggedIn();
		String orderId = field(order(null), "orderId");
		MainActivity main = meTab();
		click(main, R.id.rl_my_msg);
		MyMsgActivity msgs = next(main, MyMsgActivity.class);
		ListView list = list(msgs);
		waitUntil(() -> list.getChildCount() == 3);
		for (int i = 0; i < 3; i++)
			assertEquals(text(R.string.msg_status_0), rowText(list, i, R.id.tv_status));

		click(list.getChildAt(1).findViewById(R.id.ll_item));
		MsgHandleActivity code = next(msgs, MsgHandleActivity.class);
		waitUntil(() -> { try {
			return api("api/getNewsByUser.do", "").contains("\"status\":1");
		} catch (Exception e) {
			throw new AssertionError(e);
		} });
		TextView button = (TextView) code.findViewById(R.id.btn_handle);
		assertEquals(text(R.string.btn_exchange), button.getText().toString());
		click(button);
		ExchangeCodeActivity exchange = next(code, ExchangeCodeActivity.class);
		assertEquals("NEWUSER10", ((TextView) exchange.findViewById(R.id.et_exchange_code)).getText().toString());

		ShadowInstrumentation.getInstrumentation().callActivityOnPause(msgs);
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(msgs);
		waitUntil(() -> rowText(list, 1, R.id.tv_status).equals(text(R.string.msg_status_1)));
		assertEquals(text(R.string.msg_status_0), rowText(list, 0, R.id.tv_status));

		click(list.getChildAt(0).findViewById(R.id.ll_item));
		MsgHandleActivity orderMsg = next(msgs, MsgHandleActivity.class);
		click(orderMsg, R.id.btn_handle);
		MyOrderDetailsActivity details = next(orderMsg, MyOrderDetailsActivity.class);
		waitUntil(() -> details.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
		assertEquals(orderId, ((TextView) details.findViewById(R.id.tv_order_id)).getText().toString());
	}
}

/*
 * Covers the coupon list, exchange codes and the message list. field() pulls one value out of a
 * JSON reply with a regular expression. order() creates an unpaid order for a fresh card through
 * the API, optionally spending a user coupon, so the screens have server data to show.
 */
package com.lorrevan.discountgas.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.lorrevan.discountgas.JobTest;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CouponMsgTest extends JobTest {

	static String field(String json, String name) {
		// The pattern skips an opening quote and takes everything up to the next comma, quote or
		// closing brace, so strings and numbers come back alike, and only the first match counts;
		// field("{\"id\":7,\"x\":1}", "id") gives "7".
		Matcher m = Pattern.compile("\"" + name + "\":\"?([^,\"}]*)").matcher(json);
		assertTrue(json, m.find());
		return m.group(1);
	}

	/** An unpaid recharge order for a new card, made through the server's API; its reply. */
	static String order(String coupon) throws Exception {
		// The card number is 90000 followed by a new phone number, so each call gets its own card.
		String gasId = addCard(text(R.string.zsy), "90000" + newPhone());
		return api("api/createOrder.do", "productId=1&sum=99.5&payType=2&cityId=1&gasId=" + gasId
				+ (coupon == null ? "" : "&userCouponId=" + coupon));
	}

	@Test
	public void couponsShowAmountValidityAndStatus() throws Exception {
		loggedIn();
		redeem("MEAL20");
		redeem("NEWUSER10");
		redeem("RECHARGE5");
		String coupons = api("api/getCouponByUser.do", "");
		// The last coupon in the reply is spent on an order, so it shows in row 2 with status 2,
		// while row 0's 20.0 coupon keeps status 1 and the long-validity text.
		order(field(coupons.substring(coupons.lastIndexOf("{\"id\"")), "id"));
		MyCouponActivity activity = fromMeTab(R.id.rl_my_coupon, MyCouponActivity.class);
		ListView list = list(activity);
		waitUntil(() -> list.getChildCount() == 3);
		assertEquals("\uFFE520.0", shown(row(list, 0, R.id.tv_money)));
		assertEquals(text(R.string.long_valid_date), shown(row(list, 0, R.id.tv_time)));
		assertEquals(text(R.string.coupon_status_1), shown(row(list, 0, R.id.tv_status)));
		// Row 1's validity text is built from the deadTime that follows that coupon's name in the
		// server's reply.
		String deadTime = field(coupons.substring(coupons.indexOf("新用户")), "deadTime");
		assertEquals(activity.getString(R.string.valid_date, deadTime), shown(row(list, 1, R.id.tv_time)));
		assertEquals("\uFFE55.0", shown(row(list, 2, R.id.tv_money)));
		assertEquals(text(R.string.coupon_status_2), shown(row(list, 2, R.id.tv_status)));
	}

	@Test
	public void anExchangeCodeGivesItsCouponOnce() throws Exception {
		loggedIn();
		MainActivity main = meTab();
		click(main, R.id.rl_exchange_code);
		ExchangeCodeActivity exchange = next(main, ExchangeCodeActivity.class);
		// An empty code is refused locally; the first use of MEAL20 closes the screen with a
		// success toast.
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
		// A second use of the same code gets the server's refusal toast and keeps the screen open,
		// and the user's coupon list still holds that coupon's name exactly once.
		waitUntil(() -> "该兑换码已使用".equals(toast()));
		assertFalse(again.isFinishing());
		String coupons = api("api/getCouponByUser.do", "");
		assertEquals(coupons, coupons.indexOf("加油套餐20元"), coupons.lastIndexOf("加油套餐20元"));
	}

	@Test
	public void openingMessagesMarksThemReadAndLeadsToTheCodeOrTheOrder() throws Exception {
		loggedIn();
		String orderId = field(order(null), "orderId");
		MyMsgActivity msgs = fromMeTab(R.id.rl_my_msg, MyMsgActivity.class);
		ListView list = list(msgs);
		waitUntil(() -> list.getChildCount() == 3);
		// Three messages are listed, and each starts as unread.
		for (int i = 0; i < 3; i++)
			assertEquals(text(R.string.msg_status_0), shown(row(list, i, R.id.tv_status)));

		// Opening row 1 marks it read on the server (status 1); its handle button leads to the
		// exchange screen with NEWUSER10 filled in.
		click(row(list, 1, R.id.ll_item));
		MsgHandleActivity code = next(msgs, MsgHandleActivity.class);
		waitUntil(() -> { try {
			return api("api/getNewsByUser.do", "").contains("\"status\":1");
		} catch (Exception e) {
			throw new AssertionError(e);
		} });
		assertEquals(text(R.string.btn_exchange), shown(code, R.id.btn_handle));
		click(code, R.id.btn_handle);
		ExchangeCodeActivity exchange = next(code, ExchangeCodeActivity.class);
		assertEquals("NEWUSER10", shown(exchange, R.id.et_exchange_code));

		// Pausing and resuming the list reloads it: row 1 now reads as read, while row 0 stays
		// unread.
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(msgs);
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(msgs);
		waitUntil(() -> shown(row(list, 1, R.id.tv_status)).equals(text(R.string.msg_status_1)));
		assertEquals(text(R.string.msg_status_0), shown(row(list, 0, R.id.tv_status)));

		// Row 0's handle button opens the order details, which show the created order's id once
		// their content is visible.
		click(row(list, 0, R.id.ll_item));
		MsgHandleActivity orderMsg = next(msgs, MsgHandleActivity.class);
		click(orderMsg, R.id.btn_handle);
		MyOrderDetailsActivity details = next(orderMsg, MyOrderDetailsActivity.class);
		waitUntil(() -> details.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
		assertEquals(orderId, shown(details, R.id.tv_order_id));
	}
}

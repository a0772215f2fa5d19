/*
 * Tests WeChat payment from the gas recharge form in three stages. Without the WeChat package,
 * recharge shows the not-installed toast and creates no unpaid order. Once a package named
 * com.tencent.mm is installed, a prepay with no unified-order server running shows the failure
 * toast and leaves no dialog open. With a local UnifiedOrderServer running, the prepay sends the
 * new order's id and fee and builds the pay request. The WXPayEntryActivity that follows finishes
 * with the failure toast and closes the form.
 */
package com.lorrevan.discountgas.wxpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.lorrevan.discountgas.JobTest;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.home.GasRechargeActivity;
import com.lorrevan.discountgas.main.MainActivity;
import com.lorrevan.discountgas.personal.bean.OrderBean;
import com.lorrevan.discountgas.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import wxorder.UnifiedOrderServer;

public class WechatPayTest extends JobTest {

	/** Job 16: no WeChat, no order; with WeChat, prepay, the signed request, and its unpaid answer. */
	@Test
	public void wechatPayNeedsWechatThenPrepaysAndShowsTheUnpaidAnswer() throws Exception {
		String phone = loggedIn();
		addCard(text(R.string.zsy), "90000" + phone);
		MainActivity main = startApp();
		click(main, R.id.rl_gas_recharge);
		GasRechargeActivity form = next(main, GasRechargeActivity.class);
		// Waits for the card added above to show on the form before choosing the pay type.
		waitUntil(() -> shown(form, R.id.btn_card_num).endsWith("(*三)"));
		click(form, R.id.btn_pay_type);
		choose(text(R.string.pay_type_3));
		click(form, R.id.btn_recharge);
		assertEquals(text(R.string.no_install_wx_client), toast());
		settle();
		// settle() runs first so that any pending work has finished before the test confirms that
		// no order was made.
		assertTrue(unpaidOrders().isEmpty());

		PackageInfo wechat = new PackageInfo();
		wechat.packageName = "com.tencent.mm";
		shadowOf(form.getPackageManager()).installPackage(wechat);
		com.c.a.b.g.a.answerWith(-1);
		// with the unified-order server out of reach, the prepay fails and says so
		click(form, R.id.btn_recharge);
		waitUntil(() -> text(R.string.pay_faild).equals(toast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		UnifiedOrderServer wxorder = UnifiedOrderServer.start();
		try {
			click(form, R.id.btn_recharge);
			// The pay manager holding this form as its current activity marks the prepay as done,
			// so the orders and the request can now be checked.
			waitUntil(() -> WxPayManager.currentActivity == form);
			List<OrderBean> orders = unpaidOrders();
			// The attempt made before WeChat was installed created none, so these two come from
			// the two recharges made after installing it.
			assertEquals(2, orders.size());
			assertEquals(3, orders.get(0).getPayType());
			Map<String, String> prepay = wxorder.orders().get(0);
			// The server's first recorded prepay must carry the first unpaid order's id as
			// out_trade_no.
			assertEquals(orders.get(0).getOrderId(), prepay.get("out_trade_no"));
			assertEquals("9950", prepay.get("total_fee"));
			com.c.a.b.f.a request = WxPayManager.getInstance(form).payRequest;
			assertTrue(request.e.startsWith("wx"));
			assertTrue(request.i.matches("[0-9A-F]{32}"));
		} finally {
			// The server is stopped in finally, so a failed assertion doesn't leave it running for
			// later tests.
			wxorder.stop();
		}
		WXPayEntryActivity entry = next(form, WXPayEntryActivity.class);
		assertTrue(entry.isFinishing());
		assertEquals(text(R.string.pay_faild), toast());
		assertTrue(form.isFinishing());
	}
}

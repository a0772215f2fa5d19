package com.lorrevan.discountgas.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrevan.discountgas.JobTest;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.main.MainActivity;
import com.lorrevan.discountgas.session.LoginUtils;
import com.melnoto.android.common.res.CommonIdRes;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.melnoto.android.ui.pull2refresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyCardTest extends JobTest {
	private static final AtomicInteger numbers = new AtomicInteger();

	/** The logged-in user's call to the server, as the app makes it. */
	static String api(String path, String form) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		return call("GET", path, "userId=" + LoginUtils.getUserId(app) + "&token="
				+ PreferenceUtils.getString2(app, "EXTRA_LOGIN_TOKEN") + "&" + form);
	}

	/** A PetroChina (zsy) number no other test binds. */
	static String zsyNumber() {
		return String.format("9705%012d", numbers.incrementAndGet());
	}

	/** Binds a card for the logged-in user through the server and returns its gasId. */
	static String bindCard(String number) throws Exception {
		String reply = api("api/addGasCard.do", "company=" + URLEncoder.encode(text(R.string.zsy), "UTF-8")
				+ "&gasAccount=" + number + "&owner=" + URLEncoder.encode("张三", "UTF-8") + "&phone=13800000000");
		Matcher m = Pattern.compile("\"gasId\":(\\d+)").matcher(reply);
		assertTrue(reply, m.find());
		return m.group(1);
	}

	static String cards() throws Exception {
		return api("api/getGasCard.do", "");
	}

	static <T extends Activity> T fromMeTab(int row, Class<T> type) {
		MainActivity main = startApp();
		click(main, R.id.rb_personal);
		click(main, row);
		return next(main, type);
	}

	static ListView list(Activity activity) {
		return ((PullToRefreshListView) activity.findViewById(R.id.refreshView)).getRefreshableView();
	}

	static String rowText(ListView list, int row, int id) {
		return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
	}

	/** A finger's downward drag over the list, starting at its top. */
	static void pull(Activity activity) {
		View view = activity.findViewById(R.id.refreshView);
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		for (int y = 30; y <= 300; y += 30)
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 50, 300, 0));
	}

	/** Picks the item of the chooser that is showing, as a finger on its list would. */
	static void choose(String item) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView items = (ListView) dialog.findViewById(CommonIdRes.list);
		for (int i = 0; i < items.getChildCount(); i++) {
			if (((TextView) items.getChildAt(i).findViewById(CommonIdRes.tv_chosoe)).getText().toString().equals(item)) {
				items.performItemClick(items.getChildAt(i), i, i);
				settle();
				return;
			}
		}
		throw new AssertionError("no " + item);
	}

	static int chooserSize() {
		return ((ListView) ShadowDialog.getLatestDialog().findViewById(CommonIdRes.list)).getCount();
	}

	@Test
	public void listShowsBoundAndLostCardsAndAPullReloadsIt() throws Exception {
		loggedIn();
		String lost = zsyNumber(), unbound = zsyNumber();
		bindCard(zsyNumber());
		api("api/removeGasCardById.do", "status=2&gasId=" + bindCard(lost));
		api("api/removeGasCardById.do", "status=3&gasId=" + bindCard(unbound));
		MyCardActivity cards = fromMeTab(R.id.rl_my_card, MyCardActivity.class);
		ListView list = list(cards);
		waitUntil(() -> list.getChildCount() == 2);
		assertEquals(text(R.string.card_status_1), rowText(list, 0, R.id.tv_card_status));
		assertEquals(text(R.string.card_status_2), rowText(list, 1, R.id.tv_card_status));
		assertEquals(text(R.string.hide_card_num) + " " + lost.substring(12), rowText(list, 1, R.id.tv_card_num));

		bindCard(zsyNumber());
		pull(cards);
		waitUntil(() -> list.getChildCount() == 3);
	}

	@Test
	public void addingACardChecksTheFormThenBindsIt() throws Exception {
		loggedIn();
		MyCardActivity cards = fromMeTab(R.id.rl_my_card, MyCardActivity.class);
		click(cards, R.id.btn_common_right);
		MyCardAddActivity add = next(cards, MyCardAddActivity.class);
		click(add, R.id.btn_bound);
		assertEquals(text(R.string.pelase_choose_card_type), toast());

		click(add, R.id.btn_card_type);
		choose(text(R.string.zsy));
		type(add, R.id.et_card_name, "李四");
		type(add, R.id.et_phone, "13800000001");
		for (String wrong : new String[] {"8123456789012345", "912345678901234"}) {
			type(add, R.id.et_card_num, wrong);
			click(add, R.id.btn_bound);
			assertEquals(wrong, text(R.string.pelase_input_right_card_num), toast());
		}
		type(add, R.id.et_card_num, "91234567890123456");
		assertEquals("zsy numbers stop at 16 digits", 16, add.cardNumEdit.length());

		click(add, R.id.btn_card_type);
		choose(text(R.string.zsh));
		assertEquals("", add.cardNumEdit.getText().toString());
		String number = "1000115" + zsyNumber().substring(4);
		type(add, R.id.et_card_num, "1000125" + number.substring(7));
		click(add, R.id.btn_bound);
		assertEquals(text(R.string.pelase_input_right_card_num), toast());
		type(add, R.id.et_card_num, number);
		type(add, R.id.et_card_name, "");
		click(add, R.id.btn_bound);
		assertEquals(text(R.string.pelase_input_card_name), toast());
		type(add, R.id.et_card_name, "李四");
		type(add, R.id.et_phone, "1380000000");
		click(add, R.id.btn_bound);
		assertEquals(text(R.string.pelase_input_right_phone), toast());
		assertFalse(add.isFinishing());

		type(add, R.id.et_phone, "13800000001");
		click(add, R.id.btn_bound);
		waitUntil(add::isFinishing);
		assertEquals(text(R.string.bound_success), toast());
		assertTrue(cards(), cards().contains("\"gasAccount\":\"" + number + "\""));
		assertTrue(cards().contains("\"company\":\"" + text(R.string.zsh) + "\""));
	}

	static MyCardInfolActivity details(MyCardActivity cards, int row) {
		ListView list = list(cards);
		waitUntil(() -> list.getChildCount() > row);
		click(list.getChildAt(row).findViewById(R.id.rl_item));
		return next(cards, MyCardInfolActivity.class);
	}

	static void confirm() {
		click(ShadowDialog.getLatestDialog().findViewById(CommonIdRes.btn_ok));
	}

	@Test
	public void manageMenuReportsLostThenUnbindsAfterConfirming() throws Exception {
		loggedIn();
		bindCard(zsyNumber());
		MyCardActivity cards = fromMeTab(R.id.rl_my_card, MyCardActivity.class);
		MyCardInfolActivity info = details(cards, 0);
		assertEquals(text(R.string.card_status_1), ((TextView) info.findViewById(R.id.tv_card_status)).getText().toString());
		assertEquals("*三", ((TextView) info.findViewById(R.id.tv_card_user)).getText().toString());
		click(info, R.id.btn_common_right);
		assertEquals(3, chooserSize());
		choose(text(R.string.my_card_lost));
		assertTrue(cards().contains("\"status\":1"));
		confirm();
		waitUntil(info::isFinishing);
		assertEquals(text(R.string.card_lost_success), toast());
		assertTrue(cards().contains("\"status\":2"));

		pull(cards);
		waitUntil(() -> rowText(list(cards), 0, R.id.tv_card_status).equals(text(R.string.card_status_2)));
		info = details(cards, 0);
		click(info, R.id.btn_common_right);
		assertEquals(2, chooserSize());
		choose(text(R.string.my_card_unbound));
		confirm();
		waitUntil(info::isFinishing);
		assertEquals(text(R.string.card_unbound_success), toast());
		assertTrue(cards().contains("\"status\":3"));
		idleFor(1000);
		pull(cards);
		waitUntil(() -> list(cards).getChildCount() == 0);
	}

	@Test
	public void modifySendsNewNumberPhoneAndReasonAndShowsThemOnReturn() throws Exception {
		loggedIn();
		bindCard(zsyNumber());
		MyCardInfolActivity info = details(fromMeTab(R.id.rl_my_card, MyCardActivity.class), 0);
		click(info, R.id.btn_common_right);
		choose(text(R.string.my_card_modfiy));
		MyCardModifyActivity modify = next(info, MyCardModifyActivity.class);
		String number = zsyNumber();
		type(modify, R.id.et_new_card_num, "8" + number.substring(1));
		click(modify, R.id.btn_modify);
		assertEquals(text(R.string.pelase_input_right_card_num), toast());
		type(modify, R.id.et_new_card_num, number);
		type(modify, R.id.et_phone, "138");
		click(modify, R.id.btn_modify);
		assertEquals(text(R.string.pelase_input_right_phone), toast());
		type(modify, R.id.et_phone, "13900001111");
		click(modify, R.id.btn_modify);
		assertEquals(text(R.string.pelase_input_note), toast());
		type(modify, R.id.et_note, "换了新卡");
		click(modify, R.id.btn_modify);
		waitUntil(modify::isFinishing);
		assertEquals(text(R.string.card_modfiy_success), toast());
		String card = cards();
		assertTrue(card, card.contains(number) && card.contains("13900001111") && card.contains("换了新卡"));

		shadowOf(info).receiveResult(modify.getIntent(), shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
		assertEquals(number.substring(0, 4) + " " + number.substring(4, 8),
				((TextView) info.findViewById(R.id.tv_card_num)).getText().toString().substring(0, 9));
		assertEquals("13900001111", ((TextView) info.findViewById(R.id.tv_card_phone)).getText().toString());
	}
}

/*
 * Tests the gas-card screens against the test server. It covers the card list with its statuses
 * and pull-to-refresh, the add form's checks, the manage menu's report-lost and unbind actions,
 * and the modify form. Cards are bound and changed through the API, and numbers come from a shared
 * counter, so no two calls in a run get the same number. Each test then checks what the screens
 * show and what the server stores afterwards.
 */
package com.lorrevan.discountgas.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.lorrevan.discountgas.JobTest;
import com.lorrevan.discountgas.R;
import com.melnoto.android.common.res.CommonIdRes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

public class MyCardTest extends JobTest {
	private static final AtomicInteger numbers = new AtomicInteger();

	/** A PetroChina (zsy) number no other test binds. */
	private static String zsyNumber() {
		// 9705 plus the counter padded to 12 digits gives a 16-digit number; the first call
		// returns 9705000000000001.
		return String.format("9705%012d", numbers.incrementAndGet());
	}

	/** Binds a PetroChina card for the logged-in user through the server and returns its gasId. */
	private static String bindCard(String number) throws Exception {
		return addCard(text(R.string.zsy), number);
	}

	private static String cards() throws Exception {
		return api("api/getGasCard.do", "");
	}

	private static int chooserSize() {
		// Counts the entries of the chooser list in the latest dialog, which is how the manage
		// menu's options are sized.
		return ((ListView) ShadowDialog.getLatestDialog().findViewById(CommonIdRes.list)).getCount();
	}

	@Test
	public void listShowsBoundAndLostCardsAndAPullReloadsIt() throws Exception {
		loggedIn();
		String lost = zsyNumber(), unbound = zsyNumber();
		bindCard(zsyNumber());
		// status=2 marks a card lost and status=3 unbinds it, as the list built below reflects.
		api("api/removeGasCardById.do", "status=2&gasId=" + bindCard(lost));
		api("api/removeGasCardById.do", "status=3&gasId=" + bindCard(unbound));
		MyCardActivity cards = fromMeTab(R.id.rl_my_card, MyCardActivity.class);
		ListView list = list(cards);
		// Only the bound card and the lost card are listed. The lost one's number is shown masked,
		// as the hidden prefix plus its last four digits (substring(12) of 16).
		waitUntil(() -> list.getChildCount() == 2);
		assertEquals(text(R.string.card_status_1), shown(row(list, 0, R.id.tv_card_status)));
		assertEquals(text(R.string.card_status_2), shown(row(list, 1, R.id.tv_card_status)));
		assertEquals(text(R.string.hide_card_num) + " " + lost.substring(12), shown(row(list, 1, R.id.tv_card_num)));

		// A card bound after the list loaded appears only after a pull.
		bindCard(zsyNumber());
		pull(cards.cardList);
		waitUntil(() -> list.getChildCount() == 3);
	}

	@Test
	public void addingACardChecksTheFormThenBindsIt() throws Exception {
		loggedIn();
		MyCardActivity cards = fromMeTab(R.id.rl_my_card, MyCardActivity.class);
		click(cards, R.id.btn_common_right);
		MyCardAddActivity add = next(cards, MyCardAddActivity.class);
		// Binding with no card type chosen is refused before any other field is checked.
		click(add, R.id.btn_bound);
		assertEquals(text(R.string.pelase_choose_card_type), toast());

		click(add, R.id.btn_card_type);
		choose(text(R.string.zsy));
		type(add, R.id.et_card_name, "李四");
		type(add, R.id.et_phone, "13800000001");
		// For this type, both a number starting with 8 and a 15-digit number are rejected, and the
		// field cuts a 17-digit entry to 16 characters.
		for (String wrong : new String[] {"8123456789012345", "912345678901234"}) {
			type(add, R.id.et_card_num, wrong);
			click(add, R.id.btn_bound);
			assertEquals(wrong, text(R.string.pelase_input_right_card_num), toast());
		}
		type(add, R.id.et_card_num, "91234567890123456");
		assertEquals("zsy numbers stop at 16 digits", 16, add.cardNumEdit.length());

		// Switching the type clears the number. For the other type a 1000125 prefix is rejected,
		// while 1000115 plus the counter's 12 digits (19 in all) passes. An empty name and then a
		// ten-digit phone are each refused, and the screen stays open.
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
		// With a valid phone the card is bound, and the server's card list holds the number with
		// the chosen company.
		click(add, R.id.btn_bound);
		waitUntil(add::isFinishing);
		assertEquals(text(R.string.bound_success), toast());
		assertTrue(cards(), cards().contains("\"gasAccount\":\"" + number + "\""));
		assertTrue(cards().contains("\"company\":\"" + text(R.string.zsh) + "\""));
	}

	private static MyCardInfolActivity details(MyCardActivity cards, int position) {
		// Opens the details screen of the card at that list position by tapping its row.
		click(row(list(cards), position, R.id.rl_item));
		return next(cards, MyCardInfolActivity.class);
	}

	private static void confirm() {
		// Presses OK in the latest dialog, the confirm step that report-lost and unbind both need.
		click(ShadowDialog.getLatestDialog().findViewById(CommonIdRes.btn_ok));
	}

	@Test
	public void manageMenuReportsLostThenUnbindsAfterConfirming() throws Exception {
		loggedIn();
		bindCard(zsyNumber());
		MyCardActivity cards = fromMeTab(R.id.rl_my_card, MyCardActivity.class);
		MyCardInfolActivity info = details(cards, 0);
		assertEquals(text(R.string.card_status_1), shown(info, R.id.tv_card_status));
		// The holder's name is shown masked except for its last character.
		assertEquals("*三", shown(info, R.id.tv_card_user));
		click(info, R.id.btn_common_right);
		// A bound card's menu offers three actions. Choosing report-lost changes nothing on the
		// server until the dialog is confirmed, after which the status becomes 2.
		assertEquals(3, chooserSize());
		choose(text(R.string.my_card_lost));
		assertTrue(cards().contains("\"status\":1"));
		confirm();
		waitUntil(info::isFinishing);
		assertEquals(text(R.string.card_lost_success), toast());
		assertTrue(cards().contains("\"status\":2"));

		pull(cards.cardList);
		waitUntil(() -> shown(row(list(cards), 0, R.id.tv_card_status)).equals(text(R.string.card_status_2)));
		info = details(cards, 0);
		click(info, R.id.btn_common_right);
		// A lost card's menu offers two actions. Unbinding after confirming sets status 3, and
		// after a one-second idle a pull leaves the list empty.
		assertEquals(2, chooserSize());
		choose(text(R.string.my_card_unbound));
		confirm();
		waitUntil(info::isFinishing);
		assertEquals(text(R.string.card_unbound_success), toast());
		assertTrue(cards().contains("\"status\":3"));
		idleFor(1000);
		pull(cards.cardList);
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
		// The modify form refuses, in this order, a number starting with 8, a three-digit phone
		// and an empty note.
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

		// Returning the modify screen's result updates the details, which show the new number
		// grouped by fours and the new phone.
		returnResult(info, modify);
		assertEquals(number.substring(0, 4) + " " + number.substring(4, 8), shown(info, R.id.tv_card_num).substring(0, 9));
		assertEquals("13900001111", shown(info, R.id.tv_card_phone));

		// opened without a card, the screen sends nothing
		modify = Robolectric.buildActivity(MyCardModifyActivity.class).setup().get();
		click(modify, R.id.btn_modify);
		assertEquals(text(R.string.pelase_choose_a_card), toast());
	}
}

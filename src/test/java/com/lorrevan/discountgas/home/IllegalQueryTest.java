/*
 * Exercises the traffic-violation query reached from home grid entry 3. It covers choosing a
 * province and city in the picker dialog, the plate, engine and frame-number fields each city asks
 * for, the checks run before any request, and the violation list and detail screens. The picker
 * helpers tap wheel items by text and confirm, and they can be called again and again because each
 * call takes the picker dialog shown most recently.
 */
package com.lorrevan.discountgas.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.lorrevan.discountgas.JobTest;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.main.MainActivity;
import com.lorrevan.discountgas.view.CityPickerDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class IllegalQueryTest extends JobTest {

	/** The home grid's violation entry, as a user taps it. */
	private static IllegalQueryActivity openQuery() {
		MainActivity main = startApp();
		GridView grid = (GridView) main.findViewById(R.id.myGridView);
		// A view for position 3 is taken from the grid's adapter and its ll_function clicked, as a
		// user's tap on that entry.
		click(grid.getAdapter().getView(3, null, grid).findViewById(R.id.ll_function));
		return next(main, IllegalQueryActivity.class);
	}

	/** Taps the wheel item with that text (provinces may repeat: the registry grows at each app start). */
	private static void pick(Dialog dialog, int wheel, String text) {
		// The wheel's first child holds the item views; the first item with the wanted text is
		// tapped, and an error is thrown if none matches.
		ViewGroup items = (ViewGroup) ((ViewGroup) dialog.findViewById(wheel)).getChildAt(0);
		for (int i = 0; i < items.getChildCount(); i++) {
			if (shown(items.getChildAt(i)).equals(text)) {
				click(items.getChildAt(i));
				return;
			}
		}
		throw new AssertionError("no wheel item " + text);
	}

	private static void chooseCity(IllegalQueryActivity query, String... taps) {
		click(query, R.id.btn_city);
		Dialog dialog = null;
		// The loop keeps the last CityPickerDialog among those shown, the one this tap opened.
		for (Dialog showing : ShadowDialog.getShownDialogs())
			dialog = showing instanceof CityPickerDialog ? showing : dialog;
		// a panel across the bottom of the screen
		View panel = dialog.findViewById(R.id.ll_dialog_choose_city_child);
		assertEquals(query.getWindow().getDecorView().getWidth(), panel.getWidth());
		assertEquals(query.getWindow().getDecorView().getHeight(), panel.getBottom());
		for (int i = 0; i < taps.length; i++) {
			// Taps alternate wheels, even positions on the province and odd ones on the city, so
			// "广东", "深圳", "北京" ends on the province 北京.
			pick(dialog, i % 2 == 0 ? R.id.wv_province : R.id.wv_city, taps[i]);
		}
		click(dialog.findViewById(R.id.btn_ok));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void queryListsThePlatesViolationsAndOpensOne() {
		IllegalQueryActivity query = openQuery();
		chooseCity(query, "广东", "深圳");
		assertEquals("广东-深圳", shown(query, R.id.btn_city));
		// 广东 gives the plate prefix 粤, and its cities ask for the last 6 of both the engine and
		// frame numbers.
		assertEquals("粤", shown(query, R.id.tv_city_short_name));
		assertEquals(View.VISIBLE, query.findViewById(R.id.rl_engine_num).getVisibility());
		assertEquals("请输入发动机号后6位", query.engineNumEdit.getHint().toString());
		assertEquals(View.VISIBLE, query.findViewById(R.id.rl_vin_num).getVisibility());
		assertEquals("请输入车架号后6位", query.vinNumEdit.getHint().toString());
		type(query, R.id.et_car_num, "B12345");
		type(query, R.id.et_engine_num, "654321");
		type(query, R.id.et_vin_num, "LGBH52E09DY778899");
		// The frame field holds at most 6 of the 17 characters typed, so its length is checked
		// before the short value is typed.
		assertEquals("778899".length(), query.vinNumEdit.length());
		type(query, R.id.et_vin_num, "778899");
		click(query, R.id.btn_query);
		IllegalInfoActivity info = next(query, IllegalInfoActivity.class);
		ListView list = (ListView) info.findViewById(R.id.list);
		// Three violations come back; the one at position 2 is checked field by field and opened
		// for its details.
		assertEquals(3, list.getAdapter().getCount());
		View row = list.getAdapter().getView(2, null, list);
		assertEquals("粤B12345", shown(row.findViewById(R.id.tv_car_num)));
		assertEquals("已处理", shown(row.findViewById(R.id.tv_handled)));
		assertEquals("2015-12-24 13:00:00", shown(row.findViewById(R.id.tv_illegal_time)));
		assertEquals("深圳市罗湖区人民南路", shown(row.findViewById(R.id.tv_illegal_address)));
		assertEquals("3", shown(row.findViewById(R.id.tv_illegal_point)));
		assertEquals("\uffe5200", shown(row.findViewById(R.id.tv_illegal_money)));
		click(row.findViewById(R.id.ll_item));

		IllegalDetailsActivity details = next(info, IllegalDetailsActivity.class);
		assertEquals("粤B12345", shown(details, R.id.tv_car_num));
		assertEquals("1345", shown(details, R.id.tv_illegal_code));
		assertEquals("违反禁止标线指示", shown(details, R.id.tv_illegal_action));
		assertEquals("已处理", shown(details, R.id.tv_handled_status));
	}

	@Test
	public void eachWrongInputGetsItsToastAndOnlyValidInputReachesTheServer() {
		IllegalQueryActivity query = openQuery();
		click(query, R.id.btn_query);
		assertEquals(text(R.string.pelase_choose_city), toast());

		// A province picked after another's second city starts on its own first city.
		chooseCity(query, "广东", "深圳", "北京");
		assertEquals("北京-北京", shown(query, R.id.btn_city));
		// 北京 hides the frame field and shows the plain engine hint.
		assertEquals(View.GONE, query.findViewById(R.id.rl_vin_num).getVisibility());
		assertEquals(text(R.string.hint_engine_num), query.engineNumEdit.getHint().toString());
		type(query, R.id.et_car_num, "A1234");
		click(query, R.id.btn_query);
		// A 5-character plate is refused; with 6 the check moves on to the engine number, which is
		// refused while empty.
		assertEquals(text(R.string.pelase_input_right_car_num), toast());
		type(query, R.id.et_car_num, "A12345");
		click(query, R.id.btn_query);
		assertEquals(text(R.string.pelase_input_right_engine_num), toast());
		type(query, R.id.et_engine_num, "E0000000");
		click(query, R.id.btn_query);
		// An 8-character engine number passes the local checks, and the server's error reply
		// becomes the toast.
		waitUntil(() -> "发动机号错误".equals(toast()));
		// a city that the registry lacks is no city
		new IllegalQueryListener(query).onCitySelected("广东", "汕尾");
		click(query, R.id.btn_query);
		assertEquals(text(R.string.pelase_choose_city), toast());

		// Back on 深圳, a 5-digit engine number is refused, since 6 are asked for.
		chooseCity(query, "广东", "深圳");
		type(query, R.id.et_engine_num, "54321");
		click(query, R.id.btn_query);
		assertEquals(text(R.string.pelase_input_right_engine_num), toast());

		chooseCity(query, "上海", "上海");
		// 上海 hides the engine field; an 11-character frame number is refused, and a 17-character
		// one reaches the server, which lists one violation.
		assertEquals(View.GONE, query.findViewById(R.id.rl_engine_num).getVisibility());
		type(query, R.id.et_vin_num, "LSGPC54U9BF");
		click(query, R.id.btn_query);
		assertEquals(text(R.string.pelase_input_right_vin_num), toast());
		type(query, R.id.et_vin_num, "LSGPC54U9BF123456");
		click(query, R.id.btn_query);
		assertEquals(1, ((ListView) next(query, IllegalInfoActivity.class).findViewById(R.id.list)).getAdapter().getCount());
	}
}

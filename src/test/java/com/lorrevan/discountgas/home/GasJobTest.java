package com.lorrevan.discountgas.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrevan.discountgas.JobTest;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.http.response.MyOrderResponse;
import com.lorrevan.discountgas.main.MainActivity;
import com.lorrevan.discountgas.personal.bean.OrderBean;
import com.lorrevan.discountgas.session.LoginUtils;
import com.melnoto.android.common.res.CommonIdRes;
import com.melnoto.android.common.utils.JsonUtils;
import com.melnoto.android.common.utils.PreferenceUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Helpers for the gas jobs: choose dialogs, activity results, list rows, pulls and the server's side. */
public abstract class GasJobTest extends JobTest {

	/**
	 * The app's start with today's update check already done: the update download would otherwise
	 * end in an install screen at a moment of its own, between the screens under test.
	 */
	protected static MainActivity startAppChecked() {
		PreferenceUtils.setLong(RuntimeEnvironment.getApplication(), "EXTRA_CHECK_UPDATE_TIME", System.currentTimeMillis());
		return startApp();
	}

	/** Taps the item at {@code position} of the choose dialog just shown. */
	protected static void choose(int position) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView list = (ListView) dialog.findViewById(CommonIdRes.list);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** Hands the result that {@code chosen} finished with back to {@code form}, as Android does. */
	protected static void returnResult(Activity form, Activity chosen) {
		assertTrue(chosen.isFinishing());
		shadowOf(form).receiveResult(chosen.getIntent(), shadowOf(chosen).getResultCode(),
				shadowOf(chosen).getResultIntent());
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** The view {@code id} in the list's row {@code position} (headers counted), once the list shows it. */
	protected static View row(ListView list, int position, int id) {
		waitUntil(() -> list.getChildCount() > position);
		return list.getChildAt(position).findViewById(id);
	}

	/** A user's downward drag on the pull-to-refresh view. */
	protected static void pull(View view) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 300, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 300, 0));
	}

	protected static String shown(Activity activity, int id) {
		return shown(activity.findViewById(id));
	}

	protected static String shown(View view) {
		return ((TextView) view).getText().toString();
	}

	/** The logged-in user's query parameters. */
	protected static String user() {
		return "userId=" + LoginUtils.getUserId(RuntimeEnvironment.getApplication()) + "&token="
				+ PreferenceUtils.getString2(RuntimeEnvironment.getApplication(), "EXTRA_LOGIN_TOKEN");
	}

	protected static void redeem(String code) throws Exception {
		call("GET", "api/useRedeemCode.do", user() + "&redeemCode=" + code);
	}

	protected static void addCard(String company, String number) throws Exception {
		call("GET", "api/addGasCard.do", user() + "&company=" + URLEncoder.encode(company, "UTF-8") + "&gasAccount=" + number
				+ "&owner=" + URLEncoder.encode("张三", "UTF-8") + "&phone=13800000000");
	}

	/** The logged-in user's unpaid orders as the server holds them. */
	protected static List<OrderBean> unpaidOrders() throws Exception {
		return JsonUtils.fromJson(call("GET", "api/getUserOrderList.do", user() + "&status=1"),
				MyOrderResponse.class).getObject();
	}

	/** Each commitment row of a form's three opens its text. */
	protected static void assertCommitments(Activity form, View rows, int[] titles, String asset) throws Exception {
		int[] ids = {R.id.ll_service_commitment_1, R.id.ll_service_commitment_2, R.id.ll_service_commitment_3};
		for (int i = 0; i < 3; i++) {
			click(rows.findViewById(ids[i]));
			ServiceCommitmentActivity page = next(form, ServiceCommitmentActivity.class);
			assertEquals(text(titles[i]), shown(page, R.id.tv_title));
			assertEquals(new String(page.getAssets().open(asset + (i + 1)).readAllBytes(), StandardCharsets.UTF_8),
					shown(page, R.id.tv_msg));
		}
	}
}

package com.lorrevan.discountgas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.http.response.MyOrderResponse;
import com.lorrevan.discountgas.main.MainActivity;
import com.lorrevan.discountgas.personal.LoginActivity;
import com.lorrevan.discountgas.personal.bean.OrderBean;
import com.lorrevan.discountgas.session.LoginUtils;
import com.lorrevan.discountgas.welcome.WelcomeActivity;
import com.lorrevan.discountgas.wxpay.WxPayManager;
import com.melnoto.android.common.dialog.LoadingDialog;
import com.melnoto.android.common.res.CommonIdRes;
import com.melnoto.android.common.utils.JsonUtils;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.melnoto.android.ui.pull2refresh.PullToRefreshListView;
import com.melnoto.digest.FileDigest;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * Runs the app as Android starts it, under Robolectric, against the server stand-in: the helpers a
 * job test needs to start the app, follow it from screen to screen and wait for the server's replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
	protected static ApiServer server;
	private static final AtomicInteger phones = new AtomicInteger();

	@Before
	public void pointAtServer() {
		if (server == null)
			server = ApiServer.start(0);
		HttpRequests.baseUrl = server.baseUrl();
	}

	/**
	 * Each test is a new start of the app, as a fresh process would be: WxPayManager keeps its first
	 * caller's Context in a static field, and LoadingDialog its dialog, which the JVM would otherwise
	 * carry over from an older test.
	 */
	@Before
	public void asInAFreshProcess() {
		ReflectionHelpers.setStaticField(WxPayManager.class, "instance", null);
		ReflectionHelpers.setStaticField(LoadingDialog.class, "loadingDialog", null);
	}

	/** Runs the main looper until the condition holds; server replies arrive from worker threads. */
	protected static void waitUntil(BooleanSupplier condition) {
		waitUntil("timed out", condition);
	}

	protected static void waitUntil(String failure, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			assertTrue(failure, System.currentTimeMillis() < end);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Lets every reply in flight arrive. */
	protected static void settle() {
		long end = System.currentTimeMillis() + 400;
		waitUntil(() -> System.currentTimeMillis() > end);
	}

	protected static void idleFor(long millis) {
		ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	/** The app's start on a day it has started before: today's update check is done (see checkedToday()). */
	protected static MainActivity startApp() {
		checkedToday();
		return launch();
	}

	/**
	 * The app's state after its first start of the day, whose update check MainActivity runs: that
	 * check's download ends in an install screen at a moment of its own, between the screens under test.
	 */
	protected static void checkedToday() {
		PreferenceUtils.setLong(RuntimeEnvironment.getApplication(), "EXTRA_CHECK_UPDATE_TIME", System.currentTimeMillis());
	}

	/**
	 * The launcher as the manifest names it, then MainActivity after the welcome delay. Unless
	 * checkedToday(), this is the day's first start, and MainActivity checks for an update.
	 */
	protected static MainActivity launch() {
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		MainActivity main = next(welcome, MainActivity.class);
		settle();
		return main;
	}

	/** The started app on its me tab. */
	protected static MainActivity meTab() {
		MainActivity main = startApp();
		click(main, R.id.rb_personal);
		return main;
	}

	/** The screen that the me tab's {@code row} opens. */
	protected static <T extends Activity> T fromMeTab(int row, Class<T> type) {
		MainActivity main = meTab();
		click(main, row);
		return next(main, type);
	}

	/**
	 * Starts the activity that {@code from} asked for, checking its class; it waits for the ask, which
	 * may follow a server's reply. (Robolectric keeps one list of the starts of all activities.)
	 */
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		waitUntil("nothing started " + type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		settle();
		return activity;
	}

	/** Hands the result that {@code chosen} finished with back to {@code form}, as Android does. */
	protected static void returnResult(Activity form, Activity chosen) {
		assertTrue(chosen.isFinishing());
		shadowOf(form).receiveResult(chosen.getIntent(), shadowOf(chosen).getResultCode(),
				shadowOf(chosen).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	protected static void click(Activity activity, int id) {
		click(activity.findViewById(id));
	}

	protected static void click(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger's downward drag on the view, as a pull to refresh; then the replies it asked for arrive. */
	protected static void pull(View view) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 300, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 300, 0));
		settle();
	}

	/** Taps the item that shows {@code item} in the choose dialog just shown. */
	protected static void choose(String item) {
		ListView items = (ListView) ShadowDialog.getLatestDialog().findViewById(CommonIdRes.list);
		for (int i = 0; i < items.getCount(); i++) {
			View row = items.getAdapter().getView(i, null, items);
			if (shown(row.findViewById(CommonIdRes.tv_chosoe)).equals(item)) {
				items.performItemClick(row, i, i);
				settle();
				return;
			}
		}
		throw new AssertionError("no " + item);
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The string resource {@code id}. */
	protected static String text(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/** The text that the TextView {@code id} shows. */
	protected static String shown(Activity activity, int id) {
		return shown(activity.findViewById(id));
	}

	protected static String shown(View view) {
		return ((TextView) view).getText().toString();
	}

	/** The list of the screen's pull-to-refresh view. */
	protected static ListView list(Activity activity) {
		return ((PullToRefreshListView) activity.findViewById(R.id.refreshView)).getRefreshableView();
	}

	/** The view {@code id} in the list's row {@code position} (headers counted), once the list shows it. */
	protected static View row(ListView list, int position, int id) {
		waitUntil(() -> list.getChildCount() > position);
		return list.getChildAt(position).findViewById(id);
	}

	/** A phone number no earlier test has used. */
	protected static String newPhone() {
		return String.format("139%08d", phones.incrementAndGet());
	}

	/** Registers the phone on the server, as the register screen does, and returns it. */
	protected static String registered(String password) throws Exception {
		String phone = newPhone();
		call("POST", "api/sendMessage.do", "type=3032&phone=" + phone);
		call("POST", "api/signUp.do", "userName=" + phone + "&password=" + FileDigest.digest(password)
				+ "&code=" + server.lastSmsCode(phone));
		return phone;
	}

	/** A new user, logged in through the login screen. */
	protected static String loggedIn() throws Exception {
		String phone = registered("secret1");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.et_phone, phone);
		type(login, R.id.et_pwd, "secret1");
		click(login, R.id.btn_login);
		waitUntil(login::isFinishing);
		return phone;
	}

	/** The logged-in user's query parameters. */
	protected static String user() {
		return "userId=" + LoginUtils.getUserId(RuntimeEnvironment.getApplication()) + "&token="
				+ PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "EXTRA_LOGIN_TOKEN");
	}

	/** The logged-in user's call to the server, as the app makes it. */
	protected static String api(String path, String form) throws Exception {
		return call("GET", path, user() + "&" + form);
	}

	protected static void redeem(String code) throws Exception {
		api("api/useRedeemCode.do", "redeemCode=" + code);
	}

	/** Binds a card for the logged-in user through the server and returns its gasId. */
	protected static String addCard(String company, String number) throws Exception {
		String reply = api("api/addGasCard.do", "company=" + URLEncoder.encode(company, "UTF-8") + "&gasAccount=" + number
				+ "&owner=" + URLEncoder.encode("张三", "UTF-8") + "&phone=13800000000");
		return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("object").get("gasId").getAsString();
	}

	/** The logged-in user's unpaid orders as the server holds them. */
	protected static List<OrderBean> unpaidOrders() throws Exception {
		return JsonUtils.fromJson(api("api/getUserOrderList.do", "status=1"), MyOrderResponse.class).getObject();
	}

	protected static String call(String method, String path, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path
				+ (method.equals("GET") ? "?" + form : "")).openConnection();
		c.setRequestMethod(method);
		if (method.equals("POST")) {
			c.setDoOutput(true);
			c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}

package com.lorrevan.discountgas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.main.MainActivity;
import com.lorrevan.discountgas.personal.LoginActivity;
import com.lorrevan.discountgas.welcome.WelcomeActivity;
import com.melnoto.digest.FileDigest;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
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

	/** Runs the main looper until the condition holds; server replies arrive from worker threads. */
	protected static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			assertTrue("timed out", System.currentTimeMillis() < end);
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

	/** The launcher as the manifest names it, then MainActivity after the welcome delay. */
	protected static MainActivity startApp() {
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		MainActivity main = next(welcome, MainActivity.class);
		settle();
		return main;
	}

	/** Starts the activity that {@code from} asked for, checking its class. */
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null)
			intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull("nothing started " + type.getSimpleName(), intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		settle();
		return activity;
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

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected static String text(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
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

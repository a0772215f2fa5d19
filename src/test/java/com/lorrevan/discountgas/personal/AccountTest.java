/*
 * Exercises the account screens end to end against the test server. The flows are the login gate
 * on the personal tab, registration with an SMS code, login and its error cases, password reset,
 * real-name authentication, and a stored token the server rejects. Each test drives real
 * activities through the JobTest helpers (click, type, next, waitUntil) and reads back the toasts,
 * shown text and preferences the code writes. registered() and loggedIn() prepare accounts through
 * the server, and server.lastSmsCode() supplies the code the server sent.
 */
package com.lorrevan.discountgas.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TabHost;

import com.lorrevan.discountgas.JobTest;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.main.MainActivity;
import com.lorrevan.discountgas.personal.bean.LoginBean;
import com.lorrevan.discountgas.session.LoginUtils;
import com.melnoto.android.common.component.WebViewActivity;
import com.melnoto.android.common.dialog.LoadingDialog;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.melnoto.android.ui.pull2refresh.PullToRefreshWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public class AccountTest extends JobTest {

	@Test
	public void meTabGatesItsScreensUntilLoggedInThenOpensEach() throws Exception {
		MainActivity main = meTab();
		assertEquals(text(R.string.click_to_login), shown(main, R.id.tv_phone));
		int[] gated = { R.id.rl_my_order, R.id.rl_my_card, R.id.rl_my_coupon, R.id.rl_my_msg, R.id.rl_exchange_code,
				R.id.rl_personal_auth };
		// While logged out, each gated row toasts a login request and opens LoginActivity in place
		// of its own screen; settings opens without a login.
		for (int row : gated) {
			click(main, row);
			assertEquals(text(R.string.please_login_first), toast());
			next(main, LoginActivity.class);
		}
		click(main, R.id.rl_settings);
		next(main, SettinngsActivity.class);
		click(main, R.id.tv_phone);
		LoginActivity login = next(main, LoginActivity.class);

		String phone = registered("secret1");
		type(login, R.id.et_phone, phone);
		type(login, R.id.et_pwd, "secret1");
		click(login, R.id.btn_login);
		// Login finishes LoginActivity; switching to home and back to the personal tab then shows
		// the logged-in phone in tv_phone.
		waitUntil(login::isFinishing);
		click(main, R.id.rb_home);
		click(main, R.id.rb_personal);
		assertEquals(phone, shown(main, R.id.tv_phone));
		Class<?>[] screens = { MyOrderActivity.class, MyCardActivity.class, MyCouponActivity.class, MyMsgActivity.class,
				ExchangeCodeActivity.class, PersonalAuthlActivity.class };
		// The same six rows now open their own screens, paired by index in gated and screens.
		for (int i = 0; i < gated.length; i++) {
			click(main, gated[i]);
			next(main, screens[i].asSubclass(Activity.class));
		}
	}

	@Test
	public void registerWithTheSmsCodeThenLogInWithTheNewAccount() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		String phone = newPhone();
		// A seven-digit number typed on the login screen is carried over to the register screen,
		// but it is rejected both for the SMS request and for registering.
		type(login, R.id.et_phone, "1390000");
		click(login, R.id.tv_register_new_user);
		RegisterActivity register = next(login, RegisterActivity.class);
		assertEquals("1390000", shown(register, R.id.et_phone));
		click(register, R.id.btn_get_sms_check_code);
		assertEquals(text(R.string.pelase_input_right_phone), toast());
		click(register, R.id.btn_register);
		assertEquals(text(R.string.pelase_input_right_phone), toast());

		type(register, R.id.et_phone, phone);
		click(register, R.id.btn_get_sms_check_code);
		// After a successful SMS request the button is disabled and counts down. One second in it
		// shows a two-digit number from 56 to 59, a second later that number minus one, and after
		// 59 more seconds it is enabled with its original label.
		waitUntil(() -> text(R.string.get_sms_code_success).equals(toast()));
		Button sms = (Button) register.findViewById(R.id.btn_get_sms_check_code);
		assertFalse(sms.isEnabled());
		idleFor(1000);
		int seconds = Integer.parseInt(sms.getText().toString());
		assertTrue(seconds > 55 && seconds < 60);
		idleFor(1000);
		assertEquals(String.format("%02d", seconds - 1), sms.getText().toString());
		idleFor(59000);
		assertTrue(sms.isEnabled());
		assertEquals(text(R.string.btn_get_sms_check_code), sms.getText().toString());

		// Register checks the form before sending anything: a five-character password fails first,
		// then a missing SMS code.
		type(register, R.id.et_pwd, "12345");
		click(register, R.id.btn_register);
		assertEquals(text(R.string.pelase_input_right_pwd), toast());
		type(register, R.id.et_pwd, "secret1");
		click(register, R.id.btn_register);
		assertEquals(text(R.string.pelase_input_sms_code), toast());

		// The agreement link opens a WebViewActivity that loads registration_agreement.html from
		// the test server's base URL.
		click(register, R.id.tv_uactivity_agreement);
		WebViewActivity agreement = next(register, WebViewActivity.class);
		PullToRefreshWebView web = (PullToRefreshWebView) agreement.findViewById(R.id.webview);
		assertEquals(server.baseUrl() + "registration_agreement.html",
				shadowOf(web.getRefreshableView()).getLastLoadedUrl());

		type(register, R.id.et_sms_check_code, server.lastSmsCode(phone));
		click(register, R.id.btn_register);
		waitUntil(register::isFinishing);
		assertEquals(text(R.string.register_success), toast());

		// Back on the login screen, a seven-digit phone is refused locally. A wrong password gets
		// the server's error toast and leaves the screen open with its loading dialog dismissed.
		// The right password stores the login flag, a 32-character token, the phone and a positive
		// user id.
		type(login, R.id.et_phone, "1234567");
		click(login, R.id.btn_login);
		assertEquals(text(R.string.pelase_input_right_phone), toast());
		type(login, R.id.et_phone, phone);
		type(login, R.id.et_pwd, "secret2");
		click(login, R.id.btn_login);
		waitUntil(() -> "密码错误".equals(toast()));
		assertFalse(login.isFinishing());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		type(login, R.id.et_pwd, "secret1");
		click(login, R.id.btn_login);
		waitUntil(login::isFinishing);
		assertTrue(PreferenceUtils.getBoolean(login, "EXTRA_IS_LOGIN"));
		assertEquals(32, PreferenceUtils.getString(login, "EXTRA_LOGIN_TOKEN").length());
		assertEquals(phone, PreferenceUtils.getString(login, "EXTRA_LOGIN_PHONE"));
		assertTrue(LoginUtils.getUserId(login) > 0);
	}

	/** A loading dialog shown again after a dismiss stays past the first one's timeout. */
	@Test
	public void aLoadingDialogShownAgainOutlastsTheFirstOnesTimeout() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// The 1000 ms deadline of the first show must not dismiss the second dialog; idleFor(1000)
		// runs the clock exactly to that first deadline.
		LoadingDialog.showWithTimeout(login, 1000);
		LoadingDialog.dismiss();
		LoadingDialog.showWithTimeout(login, 30000);
		idleFor(1000);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void loginFromTheHotTabsGateBringsTheAppBackOnItsHomeTab() throws Exception {
		// Logging in from the hot tab's gate ends by starting MainActivity from the application
		// with FLAG_ACTIVITY_CLEAR_TOP set.
		String phone = registered("secret1");
		MainActivity main = startApp();
		click(main, R.id.rb_hot);
		assertEquals(text(R.string.please_login_first), toast());
		LoginActivity login = next(main, LoginActivity.class);
		type(login, R.id.et_phone, phone);
		type(login, R.id.et_pwd, "secret1");
		click(login, R.id.btn_login);
		waitUntil(login::isFinishing);

		Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
		assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// MainActivity is singleTask: Android hands the intent to the one running.
		ReflectionHelpers.callInstanceMethod(Activity.class, main, "onNewIntent", ClassParameter.from(Intent.class, restart));
		settle();
		assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
		assertEquals(0, ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab());
	}

	@Test
	public void resetThePasswordWithANewSmsCodeThenLogInWithIt() throws Exception {
		// The phone typed on the login screen is used by the reset screen. The new password is set
		// with a fresh SMS code, and the same login screen then logs in with it.
		String phone = registered("secret1");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.et_phone, phone);
		click(login, R.id.tv_forget_pwd);
		ResetPwdActivity reset = next(login, ResetPwdActivity.class);
		click(reset, R.id.btn_get_sms_check_code);
		waitUntil(() -> text(R.string.get_sms_code_success).equals(toast()));
		type(reset, R.id.et_pwd, "secret2");
		type(reset, R.id.et_sms_check_code, server.lastSmsCode(phone));
		click(reset, R.id.btn_reset_pwd);
		waitUntil(reset::isFinishing);
		assertEquals(text(R.string.reset_pwd_success), toast());

		type(login, R.id.et_pwd, "secret2");
		click(login, R.id.btn_login);
		waitUntil(login::isFinishing);
		assertTrue(PreferenceUtils.getBoolean(login, "EXTRA_IS_LOGIN"));
	}

	@Test
	public void realNameAuthenticationIsCheckedStoredAndThenShownReadOnly() throws Exception {
		loggedIn();
		MainActivity main = meTab();
		click(main, R.id.rl_personal_auth);
		PersonalAuthlActivity auth = next(main, PersonalAuthlActivity.class);
		// With an empty name the screen asks for the name first; the first ID number is then
		// rejected by the app's check, and the one ending in X is accepted and sent.
		click(auth, R.id.btn_auth);
		assertEquals(text(R.string.please_input_name), toast());
		type(auth, R.id.et_name, "张三");
		type(auth, R.id.et_id_card, "110105194912310021");
		click(auth, R.id.btn_auth);
		assertEquals(text(R.string.please_input_right_id_card_num), toast());
		type(auth, R.id.et_id_card, "11010519491231002X");
		click(auth, R.id.btn_auth);
		waitUntil(auth::isFinishing);
		assertEquals(text(R.string.auth_success), toast());
		// On success the name and ID number are kept in the stored LoginBean. Reopening the screen
		// shows them read-only: the ID field is disabled, the auth button hidden and the
		// authenticated image shown.
		LoginBean saved = LoginUtils.getLoginBean(main);
		assertEquals("张三", saved.getRealName());
		assertEquals("11010519491231002X", saved.getIdCard());

		click(main, R.id.rl_personal_auth);
		auth = next(main, PersonalAuthlActivity.class);
		assertEquals("张三", shown(auth, R.id.et_name));
		assertFalse(auth.findViewById(R.id.et_id_card).isEnabled());
		assertFalse(auth.findViewById(R.id.btn_auth).isShown());
		assertTrue(auth.findViewById(R.id.img_auth).isShown());
	}

	@Test
	public void aTokenTheServerNoLongerKnowsClearsTheLoginAndOpensTheLoginScreen() throws Exception {
		loggedIn();
		MainActivity main = meTab();
		// A token the server does not know makes the card screen's request fail. The app then
		// opens LoginActivity with restartFlag set, clears the login flag and empties the stored
		// login info.
		PreferenceUtils.setString(main, "EXTRA_LOGIN_TOKEN", "expired");
		click(main, R.id.rl_my_card);
		MyCardActivity cards = next(main, MyCardActivity.class);
		LoginActivity login = next(cards, LoginActivity.class);
		assertTrue(login.restartFlag);
		assertFalse(PreferenceUtils.getBoolean(main, "EXTRA_IS_LOGIN"));
		assertEquals("", PreferenceUtils.getString(main, "EXTRA_LOGIN_INFO"));
	}
}

/*
 * Covers the home fragment of the main screen: the auto-scrolling banner pager with its dots and
 * cursor, pull-to-refresh of the banners, the located city, the message button and the function
 * grid. Static helpers find the fragment, read where the cursor ends, send raw touches, bring a
 * given pager page into view and read a button's right icon. Several features sit behind login, so
 * tests check the login toast and screen first, then call loggedIn and repeat the tap.
 */
package com.lorrevan.discountgas.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.lorrevan.discountgas.JobTest;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.lbs.LbsSearchResultActivity;
import com.lorrevan.discountgas.main.MainActivity;
import com.lorrevan.discountgas.personal.LoginActivity;
import com.lorrevan.discountgas.personal.MsgHandleActivity;
import com.lorrevan.discountgas.personal.MyMsgActivity;
import com.lorrevan.discountgas.personal.PersonalAuthlActivity;
import com.melnoto.android.common.component.WebViewActivity;
import com.melnoto.android.common.system.SystemConst;
import com.melnoto.android.common.utils.DimenUtils;
import com.melnoto.android.common.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HomeTest extends JobTest {

	static HomeFragment home(MainActivity main) {
		// The fragment is found by its tag, the first entry of the menus array.
		return (HomeFragment) main.getSupportFragmentManager()
				.findFragmentByTag(main.getResources().getStringArray(R.array.menus)[0]);
	}

	/** Where the cursor ends once its animation is over. */
	static float cursorX(HomeFragment home) {
		Animation animation = home.getView().findViewById(R.id.img_cursor).getAnimation();
		Transformation t = new Transformation();
		// The call at time 0 fixes the animation's start and the one at 1000 ms reads its state a
		// second later, which is the end position for any animation no longer than that; the
		// matrix's X translation is returned.
		animation.getTransformation(0, t);
		animation.getTransformation(1000, t);
		float[] values = new float[9];
		t.getMatrix().getValues(values);
		return values[Matrix.MTRANS_X];
	}

	static void touch(View view, long down, long after, int action, float x) {
		// Every event is sent at y 75 with eventTime down + after, so calls sharing one down time
		// form one gesture.
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + after, action, x, 75, 0));
	}

	/** The page the pager shows once page {@code i} is chosen. */
	static View page(ViewPager pager, int i) {
		// Jumps without smooth scrolling, idles 20 ms, then returns the child whose left edge
		// equals the pager's scroll offset, the page in view; the error means no child lines up.
		pager.setCurrentItem(i, false);
		idleFor(20);
		for (int c = 0; c < pager.getChildCount(); c++) {
			if (pager.getChildAt(c).getLeft() == pager.getScrollX())
				return pager.getChildAt(c);
		}
		throw new AssertionError("no page " + i);
	}

	static int rightIcon(Button button) {
		// Index 2 of the compound drawables is the right one; the resource id it was created from
		// is compared with drawable ids.
		return shadowOf(button.getCompoundDrawables()[2]).getCreatedFromResId();
	}

	@Test
	public void bannersAdvanceEveryThreeSecondsUnlessDragged() {
		HomeFragment home = home(startApp());
		ViewPager pager = home.bannerPager;
		waitUntil(() -> pager.getAdapter().getCount() == 4);
		assertEquals(4, home.dotContainer.getChildCount());
		waitUntil(() -> pager.getCurrentItem() == 1);
		// The cursor moves 20 dp per banner, so after one advance it ends at one step.
		int step = DimenUtils.dip2px(home.getActivity(), 20);
		assertEquals(step, cursorX(home), 0.5);
		// a slow drag of a quarter page, with a tick of the timer while the finger is down
		long down = SystemClock.uptimeMillis();
		// The finger goes from 160 to 90 within 200 ms and lifts at 500 ms, a 70 px drag that must
		// not change the page.
		touch(pager, down, 0, MotionEvent.ACTION_DOWN, 160);
		touch(pager, down, 100, MotionEvent.ACTION_MOVE, 120);
		touch(pager, down, 200, MotionEvent.ACTION_MOVE, 90);
		// Running the auto-scroll task directly plays one timer tick, which must not advance the
		// page while the finger is down.
		new BannerAutoScrollTask(home).run();
		idleFor(10);
		assertEquals(1, pager.getCurrentItem());
		touch(pager, down, 500, MotionEvent.ACTION_UP, 90);
		assertEquals(1, pager.getCurrentItem());
		// After release the timer advances again and the cursor ends at two steps.
		waitUntil(() -> pager.getCurrentItem() == 2);
		assertEquals(2 * step, cursorX(home), 0.5);
	}

	@Test
	public void bannersOpenTheirPagesBehindTheLoginGate() throws Exception {
		MainActivity main = startApp();
		ViewPager pager = home(main).bannerPager;
		waitUntil(() -> pager.getAdapter().getCount() == 4);
		// Banner 0 is gated behind login, while banner 2 opens the promotion page even logged out;
		// after login banners 0, 1 and 3 open recharge, meal plans and personal authentication.
		click(page(pager, 0));
		assertEquals(text(R.string.please_login_first), toast());
		next(main, LoginActivity.class);
		click(page(pager, 2));
		assertEquals(server.baseUrl() + "promotion.html", next(main, WebViewActivity.class).getIntent().getStringExtra("URL"));
		loggedIn();
		click(page(pager, 0));
		next(main, GasRechargeActivity.class);
		click(page(pager, 1));
		next(main, GasMealActivity.class);
		click(page(pager, 3));
		next(main, PersonalAuthlActivity.class);
	}

	@Test
	public void pullingDownReloadsTheBannersAndEndsTheRefresh() {
		HomeFragment home = home(startApp());
		for (int pull = 0; pull < 2; pull++) {
			// Each round keeps the first dot and waits for another view in its place, showing the
			// pull rebuilt the dots.
			waitUntil(() -> home.dotContainer.getChildCount() == 4);
			View dot = home.dotContainer.getChildAt(0);
			pull(home.refreshScrollView);
			waitUntil(() -> home.dotContainer.getChildAt(0) != dot);
			// the refresh ends 800 ms after the reply, and only then takes another pull
			idleFor(800);
		}
	}

	@Test
	public void aPullShowsAndOpensTheServersNewBanners() {
		MainActivity main = startApp();
		HomeFragment home = home(main);
		waitUntil(() -> home.dotContainer.getChildCount() == 4);
		View dot = home.dotContainer.getChildAt(0);
		// The server's banner order is reversed for this pull only and restored in finally, so
		// other tests see the usual order even if this one fails.
		server.reverseBanners();
		try {
			pull(home.refreshScrollView);
			waitUntil(() -> home.dotContainer.getChildAt(0) != dot);
		} finally {
			server.reverseBanners();
		}
		assertTrue(String.valueOf(page(home.bannerPager, 0).getTag()).endsWith("banner_auth.png"));
		click(page(home.bannerPager, 1));
		assertEquals(server.baseUrl() + "promotion.html", next(main, WebViewActivity.class).getIntent().getStringExtra("URL"));
	}

	@Test
	public void titleShowsTheLocatedCity() {
		HomeFragment home = home(startApp());
		assertEquals("北京", shown(home.getView().findViewById(R.id.btn_common_left)));
	}

	@Test
	public void messageButtonShowsUnreadStateAndOpensMyMessages() throws Exception {
		checkedToday();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		Button msg = home(main).msgButton;
		click(msg);
		assertEquals(text(R.string.please_login_first), toast());
		next(main, LoginActivity.class);
		loggedIn();
		// Pausing and resuming the main screen makes the button reload its unread state for the
		// logged-in user.
		controller.pause().resume();
		waitUntil(() -> rightIcon(msg) == R.drawable.icon_msg);
		click(msg);
		MyMsgActivity msgs = next(main, MyMsgActivity.class);
		// Main stays paused while both messages are opened, and its resume afterwards brings the
		// no-message icon.
		controller.pause();
		ListView list = list(msgs);
		waitUntil(() -> list.getChildCount() == 2);
		for (int i = 0; i < 2; i++) {
			click(row(list, i, R.id.ll_item));
			next(msgs, MsgHandleActivity.class);
		}
		controller.resume();
		waitUntil(() -> rightIcon(msg) == R.drawable.icon_no_msg);
	}

	@Test
	public void gridShowsTheEightFunctionsAndOpensThem() {
		MainActivity main = startApp();
		View grid = main.findViewById(R.id.myGridView);
		String[] names = main.getResources().getStringArray(R.array.functions);
		int[] icons = {0x7f020041, 0x7f020053, 0x7f02002c, 0x7f020040, 0x7f020033, 0x7f020026, 0x7f02003e, 0x7f020050};
		for (int i = 0; i < 8; i++) {
			View item = ((ViewGroup) grid).getChildAt(i);
			assertEquals(names[i], shown(item.findViewById(R.id.tv_function)));
			assertEquals(icons[i], shadowOf(((ImageView) item.findViewById(R.id.img_function)).getDrawable()).getCreatedFromResId());
			click(item);
			Intent intent = shadowOf(main).getNextStartedActivity();
			// Functions 0 to 2 and 4 open web pages with an http URL, 3 opens the violation query,
			// and 5 to 7 open the map search with the function's name as KEY.
			if (i == 3) {
				assertEquals(IllegalQueryActivity.class.getName(), intent.getComponent().getClassName());
			} else if (i >= 5) {
				assertEquals(LbsSearchResultActivity.class.getName(), intent.getComponent().getClassName());
				assertEquals(names[i], intent.getStringExtra("KEY"));
			} else {
				assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
				assertTrue(intent.getStringExtra("URL").startsWith("http://"));
			}
		}
	}

	@Test
	public void gatedChannelsShowTheWebFunctionsADayAfterTheFirstLaunch() {
		// On a gated channel the first launch shows only 4 functions; moving the stored
		// first-launch time back by 24 × 60 × 60 × 1000 = 86,400,000 ms and starting again shows
		// all 8.
		SystemConst.channelType = "91 assistant";
		MainActivity main = startApp();
		GridView grid = (GridView) main.findViewById(R.id.myGridView);
		assertEquals(4, grid.getAdapter().getCount());
		long first = PreferenceUtils.getLong(main, "EXTRA_FIRST_LAUNCHER_TIME");
		PreferenceUtils.setLong(main, "EXTRA_FIRST_LAUNCHER_TIME", first - 24 * 60 * 60 * 1000);
		grid = (GridView) startApp().findViewById(R.id.myGridView);
		assertEquals(8, grid.getAdapter().getCount());
	}
}

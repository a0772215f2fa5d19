/*
 * Checks the double-back exit on the main screen. A first back press only shows the exit toast. A
 * second press finishes the app only if it comes before the two-second window closes.
 */
package com.lorrevan.discountgas.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorrevan.discountgas.JobTest;
import com.lorrevan.discountgas.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ExitTest extends JobTest {

	@Test
	public void backTwiceWithinTwoSecondsClosesTheApp() {
		MainActivity main = startApp();
		main.onBackPressed();
		assertEquals(text(R.string.toast_exit_app), toast());
		assertFalse(main.isFinishing());
		// 1900 ms keeps the second press inside the window, while the next test's 2000 ms already
		// falls outside it.
		idleFor(1900);
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void backAfterTwoSecondsOnlyToastsAgain() {
		MainActivity main = startApp();
		main.onBackPressed();
		idleFor(2000);
		main.onBackPressed();
		assertFalse(main.isFinishing());
		assertEquals(2, ShadowToast.shownToastCount());
	}
}

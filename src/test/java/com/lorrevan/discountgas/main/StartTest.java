/*
 * Starts the app once and checks three things: the first launch is recorded in preferences, the
 * home grid holds eight entries, and the three bottom radio buttons switch the tab host to tabs 2,
 * 1 and 0.
 */
package com.lorrevan.discountgas.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.lorrevan.discountgas.JobTest;
import com.lorrevan.discountgas.R;
import com.melnoto.android.common.utils.PreferenceUtils;

import org.junit.Test;

public class StartTest extends JobTest {

	@Test
	public void startRecordsFirstLaunchAndShowsTheThreeTabs() {
		MainActivity main = startApp();
		assertTrue(PreferenceUtils.getBoolean(main, "EXTRA_FIRST_LAUNCHER_FLAG"));
		assertTrue(PreferenceUtils.getLong(main, "EXTRA_FIRST_LAUNCHER_TIME") > 0);
		assertEquals(8, ((GridView) main.findViewById(R.id.myGridView)).getAdapter().getCount());
		// The personal tab is index 2 and, while no one is logged in, shows the login prompt in
		// place of a phone number.
		click(main, R.id.rb_personal);
		assertEquals(2, main.tabHost.getCurrentTab());
		assertEquals(text(R.string.click_to_login), shown(main, R.id.tv_phone));
		click(main, R.id.rb_hot);
		assertEquals(1, main.tabHost.getCurrentTab());
		click(main, R.id.rb_home);
		assertEquals(0, main.tabHost.getCurrentTab());
	}
}

/*
 * Tests the settings screen as a user would reach it from the main screen. With no login, it opens
 * settings from the personal tab and checks that cleaning empties the image cache directory,
 * blanks the size text and shows the finish toast, and that About shows version 1.0. After a
 * login, it checks that logout clears the stored login values and closes settings.
 */
package com.lorrevan.discountgas.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorrevan.discountgas.JobTest;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.main.MainActivity;
import com.melnoto.android.common.utils.FileUtils;
import com.melnoto.android.common.utils.ImageLoaderHelper;
import com.melnoto.android.common.utils.PreferenceUtils;

import org.junit.Test;

public class SettingsTest extends JobTest {

	@Test
	public void clearsTheImageCacheAndShowsTheVersion() {
		// The cache must be non-empty before settings opens, or the size text and the cleaning
		// step would prove nothing.
		MainActivity main = startApp();
		// The banners' images fill the cache.
		waitUntil(() -> FileUtils.getDirSize(ImageLoaderHelper.imageCacheDir) > 0);
		click(main, R.id.rb_personal);
		click(main, R.id.rl_settings);
		SettinngsActivity settings = next(main, SettinngsActivity.class);
		assertFalse(shown(settings, R.id.tv_clean_cache).isEmpty());
		// Logout stays hidden because this test never logs in.
		assertEquals(View.GONE, settings.findViewById(R.id.btn_logout).getVisibility());

		click(settings, R.id.rl_clean_cache);
		// This is checked right after the click, so the cache must already be cleared when the
		// click returns.
		assertEquals(0, FileUtils.getDirSize(ImageLoaderHelper.imageCacheDir));
		assertEquals("", shown(settings, R.id.tv_clean_cache));
		assertEquals(text(R.string.clean_fiinish), toast());

		click(settings, R.id.rl_about);
		AboutActivity about = next(settings, AboutActivity.class);
		assertEquals("1.0", shown(about, R.id.tv_version));
	}

	@Test
	public void logOutClearsTheLoginAndCloses() throws Exception {
		// Only here is the logout button visible, because loggedIn() runs first.
		loggedIn();
		SettinngsActivity settings = fromMeTab(R.id.rl_settings, SettinngsActivity.class);
		assertEquals(View.VISIBLE, settings.findViewById(R.id.btn_logout).getVisibility());
		click(settings, R.id.btn_logout);
		// Logout must reset all three stored login values: the flag to false, and the token and
		// phone to empty strings.
		assertFalse(PreferenceUtils.getBoolean(settings, "EXTRA_IS_LOGIN"));
		assertEquals("", PreferenceUtils.getString(settings, "EXTRA_LOGIN_TOKEN"));
		assertEquals("", PreferenceUtils.getString(settings, "EXTRA_LOGIN_PHONE"));
		assertTrue(settings.isFinishing());
	}
}

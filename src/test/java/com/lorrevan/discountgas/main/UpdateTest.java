/*
 * Checks the app-update flow against the test server. Starting the app downloads a newer version
 * into the app directory behind a progress dialog, then fires an install intent, and a second
 * start does not check again. The settings screen runs the same check on demand, and its dialog
 * can cancel the download. The helpers recognise the update dialog among all shown dialogs by its
 * tv_cancel view, and apk() builds the path the download ends on.
 */
package com.lorrevan.discountgas.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ProgressBar;

import com.lorrevan.discountgas.JobTest;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.personal.SettinngsActivity;
import com.melnoto.android.common.system.SystemConst;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

public class UpdateTest extends JobTest {

	/** The update dialogs shown so far. */
	private static int updateDialogs() {
		// Only dialogs holding a tv_cancel view are counted, so any other shown dialog is skipped.
		int n = 0;
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.findViewById(R.id.tv_cancel) != null)
				n++;
		return n;
	}

	private static Dialog updateDialog() {
		// The loop keeps overwriting found, so the last matching dialog wins; the result is null
		// when none has been shown.
		Dialog found = null;
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.findViewById(R.id.tv_cancel) != null)
				found = d;
		return found;
	}

	private static File apk() {
		return new File(SystemConst.appDir + SystemConst.packageName + ".apk");
	}

	@Test
	public void startDownloadsTheNewerVersionOnceADayAndAsksToInstall() {
		MainActivity main = launch();
		waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent install = shadowOf(main).getNextStartedActivity();
		Dialog dialog = updateDialog();
		// By now the download is complete, and the dismissed dialog keeps its last state: 100
		// percent of a 4096-byte file, shown as 4.0KB, with no .tmp file left behind.
		assertFalse(dialog.isShowing());
		assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.progressBar)).getProgress());
		assertEquals("4.0KB", shown(dialog.findViewById(R.id.tv_total)));
		assertEquals(4096, apk().length());
		assertFalse(new File(apk() + ".tmp").exists());
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk()), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());

		// A second start adds no update dialog, so the count stays at one.
		launch();
		assertEquals(1, updateDialogs());
	}

	@Test
	public void settingsChecksForUpdateAndItsDownloadCanBeCancelled() throws Exception {
		// fromMeTab() starts the app after the day's check: no update at the start.
		SettinngsActivity settings = fromMeTab(R.id.rl_settings, SettinngsActivity.class);
		assertEquals(0, updateDialogs());

		// The main looper runs one task at a time, so that the cancel comes before the download's events.
		settings.findViewById(R.id.rl_check_update).performClick();
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// Polls for up to 10 seconds, running one main-looper task per turn and sleeping 10 ms
		// while the looper is idle so the download thread can post its work.
		long end = System.currentTimeMillis() + 10000;
		while (updateDialog() == null) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			if (looper.isIdle())
				Thread.sleep(10);
			else
				looper.runOneTask();
		}
		Dialog dialog = updateDialog();
		assertTrue(dialog.isShowing());
		// Cancelling stops the download: no install intent is started and no apk file is left.
		click(dialog.findViewById(R.id.tv_cancel));
		settle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(settings).getNextStartedActivity());
		assertFalse(apk().exists());

		// With the installed versionCode set to 2, the check ends in the latest-version toast and
		// no new dialog; the finally block restores the real value for later tests.
		int installed = SystemConst.versionCode;
		SystemConst.versionCode = 2;
		try {
			click(settings, R.id.rl_check_update);
			waitUntil(() -> text(R.string.version_is_latest).equals(toast()));
			assertEquals(1, updateDialogs());
		} finally {
			SystemConst.versionCode = installed;
		}
	}
}

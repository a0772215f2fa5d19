/*
 * Prints a text picture of the started main screen. It waits for the banner pager to fill from the
 * server, then reads the title, city button, tabs with the one shown, banner and dot counts, and
 * the function grid into one string.
 */
package com.lorrevan.discountgas;

import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorrevan.discountgas.main.MainActivity;

import org.junit.Test;

/**
 * The README's start command (not part of the test run): starts the server stand-in, launches the
 * manifest's launcher under Robolectric, lets WelcomeActivity hand over to MainActivity and prints
 * what the main screen shows.
 */
public class StartApp extends JobTest {

	@Test
	public void printMainScreen() {
		MainActivity main = startApp();
		// The banners come from a server reply that may land after startApp returns, so waiting
		// for a non-empty adapter keeps the count from reading 0; waitUntil fails after 10
		// seconds.
		waitUntil(() -> ((ViewPager) main.findViewById(R.id.vp_banner)).getAdapter().getCount() > 0);
		StringBuilder out = new StringBuilder("\nDiscountGas, server stand-in at " + server.baseUrl() + "\n");
		out.append("title: ").append(((TextView) main.findViewById(R.id.tv_common_title)).getText())
				.append("   city: ").append(((Button) main.findViewById(R.id.btn_common_left)).getText()).append("\ntabs:");
		RadioGroup tabs = (RadioGroup) main.findViewById(R.id.rg_tab_main_menu);
		for (int i = 0; i < tabs.getChildCount(); i++) {
			RadioButton tab = (RadioButton) tabs.getChildAt(i);
			out.append("  ").append(tab.getText()).append(tab.isChecked() ? " (shown)" : "");
		}
		out.append("\nbanners from the server: ").append(((ViewPager) main.findViewById(R.id.vp_banner)).getAdapter().getCount())
				.append(" pages, ").append(((LinearLayout) main.findViewById(R.id.ll_dot)).getChildCount()).append(" dots\nfunctions:");
		GridView grid = (GridView) main.findViewById(R.id.myGridView);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Each grid cell is built afresh through getView with no recycled view, so this reads
			// the adapter's items, not just the cells laid out on screen.
			TextView name = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_function);
			out.append("  ").append(name.getText());
		}
		System.out.println(out);
	}
}

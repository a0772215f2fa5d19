/*
 * Hosts the three main tabs; a radio group's checked button picks the tab. The screen also checks
 * for an app update at most once a day and sets up navigation. Two back presses within two seconds
 * are needed to exit.
 */
package com.lorrevan.discountgas.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTabHost;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.melnoto.android.common.component.BiFragmentActivity;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.app.DiscountGasApp;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.lbs.NaviInitializer;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BiFragmentActivity {
    private String[] menuTitles;
    private RadioGroup menuGroup;
    FragmentTabHost tabHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        menuGroup = (RadioGroup) findViewById(R.id.rg_tab_main_menu);
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        menuGroup.setOnCheckedChangeListener(new TabCheckListener(this));
        menuGroup.check(R.id.rb_home);
        menuTitles = getResources().getStringArray(R.array.menus);
        // Tab i takes title i from the menus array and fragment class i from MainTabs.tabClasses,
        // so both must stay in the same order as MainTabs.tabIds.
        for (int i = 0; i < menuTitles.length; i++) {
            tabHost.addTab(tabHost.newTabSpec(menuTitles[i]).setIndicator(menuTitles[i]), MainTabs.tabClasses[i], null);
        }
        // UpdateCheckCallback writes this time only when it finds a newer version with a URL, so
        // until then the check runs on every launch.
        long lastTime = PreferenceUtils.getLong(this, "EXTRA_CHECK_UPDATE_TIME");
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day.
        if (System.currentTimeMillis() - lastTime >= 24 * 60 * 60 * 1000) {
            Map<String, String> params = new HashMap<>();
            params.put("token", PreferenceUtils.getString(this, "EXTRA_LOGIN_TOKEN"));
            HttpRequests.request(HttpRequests.baseUrl + "/api/checkUpdate.do", params, new UpdateCheckCallback(this));
        }
        NaviInitializer.getInstance(this).initNavi();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Coming back through a new intent always switches to the home tab.
        menuGroup.check(R.id.rb_home);
    }

    /**
     * The first back press sets this flag, and ExitHandler clears it two seconds later. A second
     * press while it is still true exits the app.
     */
    boolean exitPending = false;
    private Handler exitHandler = new ExitHandler(this);

    @Override
    public void onBackPressed() {
        if (!exitPending) {
            exitPending = true;
            Toast.makeText(getApplicationContext(), R.string.toast_exit_app, Toast.LENGTH_SHORT).show();
            // The message's what is the toast's string id, which is the value ExitHandler matches.
            exitHandler.sendEmptyMessageDelayed(R.string.toast_exit_app, 2000);
        } else {
            DiscountGasApp.getInstance();
            DiscountGasApp.exitApp();
        }
    }
}

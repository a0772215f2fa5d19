/*
 * Switches the activity's tab host to the tab whose position matches the checked radio button,
 * using MainTabs.indexOfTab.
 */
package com.lorrevan.discountgas.main;

import android.widget.RadioGroup;

final class TabCheckListener implements RadioGroup.OnCheckedChangeListener {

    final MainActivity activity;

    TabCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.tabHost.setCurrentTab(MainTabs.indexOfTab(checkedId));
    }
}

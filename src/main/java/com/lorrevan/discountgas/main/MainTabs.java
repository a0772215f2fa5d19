/*
 * Maps radio button ids to tab positions. The fragment class array and the button id array are
 * index-aligned.
 */
package com.lorrevan.discountgas.main;

import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.home.HomeFragment;
import com.lorrevan.discountgas.hot.HotFragment;
import com.lorrevan.discountgas.personal.PersonalFragment;

public final class MainTabs {
    public static final Class<?>[] tabClasses = new Class[]{HomeFragment.class, HotFragment.class, PersonalFragment.class};
    public static final int[] tabIds = new int[]{R.id.rb_home, R.id.rb_hot, R.id.rb_personal};

    public static int indexOfTab(int tabId) {
        // Returns -1 for an id that isn't in tabIds. If an id appeared twice, the last index would
        // win.
        int index = -1;
        for (int i = 0; i < tabIds.length; i++) {
            if (tabIds[i] == tabId) {
                index = i;
            }
        }
        return index;
    }

}

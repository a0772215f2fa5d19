/*
 * Item-click handler for ChooseDialog: it reports the tapped position and the string at that index
 * to the optional callback, then always dismisses the dialog.
 */
package com.melnoto.android.common.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

final class ChooseItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    private final Dialog dialog;

    private final OnItemChosenListener callback;

    private final List items;

    ChooseItemClickListener(OnItemChosenListener onItemChosenListener, List items, Dialog dialog) {
        this.callback = onItemChosenListener;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (callback != null) {
            // Casts the raw list element, so items must hold Strings.
            callback.onItemChosen(position, (String) items.get(position));
        }
        dialog.dismiss();
    }
}

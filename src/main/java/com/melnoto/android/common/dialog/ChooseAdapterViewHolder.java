/*
 * Per-row cache of the text view, kept on the row's tag by ChooseAdapter.
 */
package com.melnoto.android.common.dialog;

import android.widget.TextView;

final class ChooseAdapterViewHolder {
    final ChooseAdapter owner;

    TextView text;

    ChooseAdapterViewHolder(ChooseAdapter chooseAdapter) {
        owner = chooseAdapter;
    }
}

/*
 * Click handler whose onClick does nothing when a view is tapped.
 */
package com.melnoto.android.common.component;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View v) {
		
	}
}

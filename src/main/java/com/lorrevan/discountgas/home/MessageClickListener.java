/*
 * Opens the message screen from the home title bar when the EXTRA_IS_LOGIN preference is true.
 * Otherwise it shows a please-log-in toast and opens LoginActivity, the same gate HomeFragment
 * uses for its other entries.
 */
package com.lorrevan.discountgas.home;

import android.view.View;
import android.widget.Toast;

import com.melnoto.android.common.utils.PreferenceUtils;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.personal.LoginActivity;
import com.lorrevan.discountgas.personal.MyMsgActivity;

final class MessageClickListener implements View.OnClickListener {

	final HomeFragment fragment;
	
	MessageClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		if (!PreferenceUtils.getBoolean(fragment.getActivity(), "EXTRA_IS_LOGIN")) {
			Toast.makeText(fragment.getActivity(), R.string.please_login_first, Toast.LENGTH_SHORT).show();
			fragment.navigateTo(LoginActivity.class);
		} else {
			fragment.navigateTo(MyMsgActivity.class);
		}
	}

}

package com.lorrevan.discountgas.personal;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melnoto.android.common.component.BiFragment;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.view.TitleBarUtil;

/**
 * The "me" tab: the logged-in phone, or a log-in entry, and one row per personal screen.
 */
public class PersonalFragment extends BiFragment implements View.OnClickListener {

	private TextView phoneView;

	@Override
	protected View createView(LayoutInflater inflater) {
		View root = inflater.inflate(R.layout.personal_fragment, null);
		TitleBarUtil.setupTitleOnly(root, R.string.personal);

		phoneView = (TextView) root.findViewById(R.id.tv_phone);
		phoneView.setOnClickListener(this);
		root.findViewById(R.id.rl_my_order).setOnClickListener(this);
		root.findViewById(R.id.rl_my_card).setOnClickListener(this);
		root.findViewById(R.id.rl_my_coupon).setOnClickListener(this);
		root.findViewById(R.id.rl_my_msg).setOnClickListener(this);
		root.findViewById(R.id.rl_exchange_code).setOnClickListener(this);
		root.findViewById(R.id.rl_personal_auth).setOnClickListener(this);
		root.findViewById(R.id.rl_settings).setOnClickListener(this);
		return root;
	}

	/**
	 * Every screen but settings needs the stored login flag. Without it, the user is sent to login
	 * instead, as on the home tab.
	 */
	private void navigateWhenLoggedIn(Class<?> cls) {
		if (!PreferenceUtils.getBoolean(getActivity(), "EXTRA_IS_LOGIN")) {
			Toast.makeText(getActivity(), R.string.please_login_first, Toast.LENGTH_SHORT).show();
			navigateTo(LoginActivity.class);
		} else {
			navigateTo(cls);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_phone:
			if (!PreferenceUtils.getBoolean(getActivity(), "EXTRA_IS_LOGIN")) {
				navigateTo(LoginActivity.class);
			}
			break;
		case R.id.rl_my_order:
			navigateWhenLoggedIn(MyOrderActivity.class);
			break;
		case R.id.rl_my_card:
			navigateWhenLoggedIn(MyCardActivity.class);
			break;
		case R.id.rl_my_coupon:
			navigateWhenLoggedIn(MyCouponActivity.class);
			break;
		case R.id.rl_my_msg:
			navigateWhenLoggedIn(MyMsgActivity.class);
			break;
		case R.id.rl_exchange_code:
			navigateWhenLoggedIn(ExchangeCodeActivity.class);
			break;
		case R.id.rl_personal_auth:
			navigateWhenLoggedIn(PersonalAuthlActivity.class);
			break;
		case R.id.rl_settings:
			// Settings works logged out too; it shows log-out only when logged in.
			navigateTo(SettinngsActivity.class);
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Read on every resume, so a log-in or log-out on another screen shows here.
		if (PreferenceUtils.getBoolean(getActivity(), "EXTRA_IS_LOGIN")) {
			phoneView.setText(PreferenceUtils.getString(getActivity(), "EXTRA_LOGIN_PHONE"));
		} else {
			phoneView.setText(R.string.click_to_login);
		}
	}
}

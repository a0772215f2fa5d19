/*
 * Routes a tap on a home banner by its action code. Action 1 opens the banner URL in
 * WebViewActivity. Every other code first needs the EXTRA_IS_LOGIN preference to be true;
 * otherwise a toast shows and LoginActivity opens. Once the user is logged in, the codes held in
 * BannerPagerAdapter select the recharge, meal or auth screen.
 */
package com.lorrevan.discountgas.home.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.melnoto.android.common.component.WebViewActivity;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.melnoto.android.common.utils.StringUtils;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.home.GasMealActivity;
import com.lorrevan.discountgas.home.GasRechargeActivity;
import com.lorrevan.discountgas.home.bean.BannerBean;
import com.lorrevan.discountgas.personal.LoginActivity;
import com.lorrevan.discountgas.personal.PersonalAuthlActivity;

/***
 * 广告监听
 */
final class BannerClickListener implements View.OnClickListener {

	final BannerPagerAdapter adapter;
	BannerBean banner;

	public BannerClickListener(BannerPagerAdapter adapter, BannerBean banner) {
		this.adapter = adapter;
		this.banner = banner;
	}

	@Override
	public void onClick(View v) {
		// Action 1 needs no login. For a logged-in user, a code not matched below does nothing.
		final int action = banner.getAction();
		if (1 == action) {
			// 显示网页
			if (!StringUtils.isUrl(banner.getUrl())) {
				return;
			}

			Intent intent = new Intent(adapter.context, WebViewActivity.class);
			intent.putExtra("URL", banner.getUrl());
			// Besides the URL, the extras carry the layout and the view and drawable resource IDs
			// of the common title bar for WebViewActivity.
			intent.putExtra("TOP_BAR_ID", R.layout.common_title);
			intent.putExtra("BACK_VIEW_ID", R.id.btn_common_left);
			intent.putExtra("BACK_VIEW_BG_ID", R.drawable.btn_back_white_bg);
			intent.putExtra("TITLE_TEXTVIEW_ID", R.id.tv_common_title);

			adapter.context.startActivity(intent);
		} else {
			if (!PreferenceUtils.getBoolean(adapter.context, "EXTRA_IS_LOGIN")) {
				Toast.makeText(adapter.context, R.string.please_login_first, Toast.LENGTH_SHORT).show();
				// 未登陆，或者上次登陆已过期
				Intent intent = new Intent(adapter.context, LoginActivity.class);
				adapter.context.startActivity(intent);
			} else {
				// actionRecharge, actionMeal and actionAuth are 91, 92 and 93. The login check
				// inside each branch opens LoginActivity without a toast.
				if (action == adapter.actionRecharge) {	// 去充值
					if (!PreferenceUtils.getBoolean(adapter.context, "EXTRA_IS_LOGIN")) {
						// 未登陆，或者上次登陆已过期
						Intent intent = new Intent(adapter.context, LoginActivity.class);
						adapter.context.startActivity(intent);
					} else {
						Intent intent = new Intent(adapter.context, GasRechargeActivity.class);
						adapter.context.startActivity(intent);
					}
				} else if (action == adapter.actionMeal) {	// 购买加油套餐
					if (!PreferenceUtils.getBoolean(adapter.context, "EXTRA_IS_LOGIN")) {
						// 未登陆，或者上次登陆已过期
						Intent intent = new Intent(adapter.context, LoginActivity.class);
						adapter.context.startActivity(intent);
					} else {
						Intent intent = new Intent(adapter.context, GasMealActivity.class);
						adapter.context.startActivity(intent);
					}
				} else if (action == adapter.actionAuth) {// 实名认证
					if (!PreferenceUtils.getBoolean(adapter.context, "EXTRA_IS_LOGIN")) {
						// 未登陆，或者上次登陆已过期
						Intent intent = new Intent(adapter.context, LoginActivity.class);
						adapter.context.startActivity(intent);
					} else {
						Intent intent = new Intent(adapter.context, PersonalAuthlActivity.class);
						adapter.context.startActivity(intent);
					}
				}
			}
		}
	}

}

/*
 * Base activity that reports each pause and resume to StatService and can put a shared page layout
 * into its loading state. initCommonPage looks up the loading, empty, error and content layouts in
 * a given view, starts the loading animation and hides the rest. onDestroy stops that animation
 * again, so both methods rely on the loadingLayout field. navigateTo starts another activity by
 * class through an explicit intent.
 */
package com.melnoto.android.common.component;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.melnoto.android.common.dialog.LoadingDialog;
import com.melnoto.android.common.utils.ResourceUtils;
import com.melnoto.android.res.state.AnimRes;
import com.melnoto.android.res.state.DrawableRes;
import com.melnoto.android.res.state.IdRes;
import com.melnoto.android.res.state.StringRes;

public class BiActivity extends Activity {
	private LinearLayout loadingLayout;
	private LinearLayout emptyLayout;
	private LinearLayout errorLayout;
	private LinearLayout contentLayout;
	

	/**
	 * Call this after the layout is inflated, so the view holds these children. Any layout not
	 * found stays null and is skipped here and in onDestroy. The loading layout must contain
	 * tv_tip and img_loading, because those lookups are used directly.
	 */
	public void initCommonPage(View view) {
		this.loadingLayout = (LinearLayout) view.findViewById(IdRes.ll_loading);
		this.emptyLayout = (LinearLayout) view.findViewById(IdRes.ll_data_empty);
		this.errorLayout = (LinearLayout) view.findViewById(IdRes.ll_net_error);
		// The content layout is found by resource name through ResourceUtils rather than by a
		// generated id constant.
		this.contentLayout = (LinearLayout) view.findViewById(ResourceUtils.getId(this, "common_page_content"));

		if (loadingLayout != null) {
			TextView tv_tip = (TextView) loadingLayout
					.findViewById(IdRes.tv_tip);
			tv_tip.setText(StringRes.loading_tip);
			ImageView img = (ImageView) loadingLayout
					.findViewById(IdRes.img_loading);
			img.setImageResource(DrawableRes.icon_loading);
			Animation animation = AnimationUtils.loadAnimation(this,
					AnimRes.loading);
			img.startAnimation(animation);
			this.loadingLayout.setVisibility(View.VISIBLE);
		}
		if (emptyLayout != null) {
			this.emptyLayout.setVisibility(View.GONE);
		}
		if (errorLayout != null) {
			this.errorLayout.setVisibility(View.GONE);
		}
		if (contentLayout != null) {
			this.contentLayout.setVisibility(View.GONE);
		}

	}

	

	public BiActivity() {
		this.getClass().getName();
	}
	
	public final void navigateTo(Class<?> cls) {
		Intent it = new Intent();
		it.setClass(this, cls);
		startActivity(it);
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// LoadingDialog is closed through its static dismiss(); this activity holds no reference
		// to a dialog.
		LoadingDialog.dismiss();
		if (this.loadingLayout != null) {
			ImageView img = (ImageView) this.loadingLayout
					.findViewById(IdRes.img_loading);
			img.clearAnimation();
		}
	}
	

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}
	

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}

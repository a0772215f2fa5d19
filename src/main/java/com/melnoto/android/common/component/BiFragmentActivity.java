package com.melnoto.android.common.component;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.baidu.mobstat.StatService;
import com.melnoto.android.common.dialog.LoadingDialog;

/**
 * BiActivity for screens that hold support fragments: StatService reports, the shared loading
 * dialog dismissed on destroy, and navigateTo.
 */
public class BiFragmentActivity extends FragmentActivity {

	public final void navigateTo(Class<?> cls) {
		Intent it = new Intent();
		it.setClass(this, cls);
		startActivity(it);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LoadingDialog.dismiss();
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
}

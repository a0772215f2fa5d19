/*
 * Settings screen: shows the image-cache size, clears the cache, checks for updates, opens About,
 * and logs out. The cache size is computed in onCreate and again after each clear. Logout clears
 * the stored login flag, token, phone and info, then closes the screen. onResume shows the logout
 * button only while the stored login flag is true.
 */
package com.lorrevan.discountgas.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melnoto.android.common.component.BiActivity;
import com.melnoto.android.common.dialog.LoadingDialog;
import com.melnoto.android.common.utils.FileUtils;
import com.melnoto.android.common.utils.FormatUtils;
import com.melnoto.android.common.utils.ImageLoaderHelper;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.view.TitleBarUtil;

import java.util.HashMap;
import java.util.Map;

public class SettinngsActivity extends BiActivity implements View.OnClickListener {

	private TextView cacheSizeText;
	private Button logoutButton;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_clean_cache:
			// The clear runs on the click's thread, between show and dismiss of the loading
			// dialog. The size is measured again afterwards, so the label shows what is really
			// left.
			LoadingDialog.show(this);
			FileUtils.clearDirectory(ImageLoaderHelper.imageCacheDir);
			LoadingDialog.dismiss();
			cacheSizeText.setText(FormatUtils.formatFileSize(FileUtils
					.getDirSize(ImageLoaderHelper.imageCacheDir)));
			Toast.makeText(SettinngsActivity.this,
					R.string.clean_fiinish, Toast.LENGTH_SHORT).show();
			break;
		case R.id.rl_check_update:
			// Only the token is sent with the update check.
			Map<String, String> params = new HashMap<String, String>();
			params.put("token", PreferenceUtils.getString(this,
					"EXTRA_LOGIN_TOKEN"));
			HttpRequests.requestWithLoading(this,
					HttpRequests.baseUrl + "/api/checkUpdate.do",
					params, new AppUpdateCallback(this));
			break;
		case R.id.rl_about:
			navigateTo(AboutActivity.class);
			break;
		case R.id.btn_logout:
			// Logout overwrites the four login preferences with false or empty strings; the keys
			// are kept, not removed.
			PreferenceUtils.setBoolean(this,
					"EXTRA_IS_LOGIN", false);
			PreferenceUtils.setString(this,
					"EXTRA_LOGIN_TOKEN", "");
			PreferenceUtils.setString(this,
					"EXTRA_LOGIN_PHONE", "");
			PreferenceUtils.setString(this,
					"EXTRA_LOGIN_INFO", "");
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_activity);
		TitleBarUtil.setupTitleBar(this, R.string.settings);

		cacheSizeText = (TextView) findViewById(R.id.tv_clean_cache);
		logoutButton = (Button) findViewById(R.id.btn_logout);

		((RelativeLayout) findViewById(R.id.rl_clean_cache))
				.setOnClickListener(this);
		((RelativeLayout) findViewById(R.id.rl_check_update))
				.setOnClickListener(this);
		((RelativeLayout) findViewById(R.id.rl_about))
				.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		// Shows the cache size once when the screen opens.
		cacheSizeText.setText(FormatUtils.formatFileSize(FileUtils
				.getDirSize(ImageLoaderHelper.imageCacheDir)));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checked on every resume, so the button follows any login change made while another
		// screen was in front.
		if (PreferenceUtils.getBoolean(this,
				"EXTRA_IS_LOGIN")) {
			logoutButton.setVisibility(View.VISIBLE);
		} else {
			logoutButton.setVisibility(View.GONE);
		}
	}
}

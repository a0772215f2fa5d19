/*
 * Shows a page whose heading and body come from the TITLE and ASSETS_FILE_NAME extras, with the
 * body read from that asset file. The title bar always shows the service_commitment string.
 */
package com.lorrevan.discountgas.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.melnoto.android.common.component.BiActivity;
import com.melnoto.android.common.utils.FileUtils;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.view.TitleBarUtil;

/**
 * 服务承诺
 *
 */
public class ServiceCommitmentActivity extends BiActivity {

	private TextView titleView;
	private TextView msgView;

	private String title;
	private String assetsFileName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra leaves its field null, and the matching view keeps its layout text.
		try {
			title = getIntent().getStringExtra("TITLE");
			assetsFileName = getIntent().getStringExtra("ASSETS_FILE_NAME");
		} catch (Exception e) {
		}
		setContentView(R.layout.service_commitment_activity);
		TitleBarUtil.setupTitleBar(this, R.string.service_commitment);

		titleView = (TextView) findViewById(R.id.tv_title);
		msgView = (TextView) findViewById(R.id.tv_msg);

		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}
		// The asset is only read when a name was given.
		if (!TextUtils.isEmpty(assetsFileName)) {
			msgView.setText(FileUtils.readAsset(this, assetsFileName));
		}
	}
}

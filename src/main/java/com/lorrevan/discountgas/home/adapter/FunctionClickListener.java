package com.lorrevan.discountgas.home.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.melnoto.android.common.component.WebViewActivity;
import com.melnoto.android.common.utils.StringUtils;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.lbs.LbsSearchResultActivity;

/**
 * 功能菜单点击监听
 */
final class FunctionClickListener implements View.OnClickListener {

	final FunctionAdapter adapter;
	final int position;

	FunctionClickListener(FunctionAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (TextUtils.isEmpty(adapter.functions.get(position).getUrl())) {
			return;
		}

		// isUrl is checked first, so a value that passes it never reaches the prefix checks below.
		if (StringUtils.isUrl(adapter.functions.get(position).getUrl())) {
			// 显示网页
			Intent intent = new Intent(adapter.context, WebViewActivity.class);
			intent.putExtra("URL", adapter.functions.get(position).getUrl());
			intent.putExtra("TOP_BAR_ID", R.layout.common_title);
			intent.putExtra("BACK_VIEW_ID", R.id.btn_common_left);
			intent.putExtra("BACK_VIEW_BG_ID", R.drawable.btn_back_white_bg);
			intent.putExtra("TITLE_TEXTVIEW_ID", R.id.tv_common_title);

			adapter.context.startActivity(intent);
		} else if (adapter.functions.get(position).getUrl().startsWith("activity://")) {
			// 到指定Activity
			String activityName = adapter.functions.get(position).getUrl().substring(11, adapter.functions.get(position).getUrl().length());
			Intent intent = new Intent();
			intent.setClassName(adapter.context, activityName);
			adapter.context.startActivity(intent);
		} else if (adapter.functions.get(position).getUrl().startsWith("map://")) {
			// 到地图页面
			String keyword = adapter.functions.get(position).getUrl().substring(6, adapter.functions.get(position).getUrl().length());
			Intent intent = new Intent(adapter.context, LbsSearchResultActivity.class);
			intent.putExtra("KEY", keyword);
			adapter.context.startActivity(intent);
		}
	}

}

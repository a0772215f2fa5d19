package com.lorrevan.discountgas.personal;

import android.widget.ListView;

import com.melnoto.android.ui.pull2refresh.PullToRefreshBase;

/**
 * Pull-to-refresh listener for the message list. Each a() call hands the held activity to
 * MyMsgActivity.access$2600.
 */
final class MyMsgRefreshListener implements com.melnoto.android.ui.pull2refresh.f<ListView> {
	final MyMsgActivity activity;

	MyMsgRefreshListener(MyMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(PullToRefreshBase<ListView> refreshView) {
		MyMsgActivity.access$2600(activity);
	}
}

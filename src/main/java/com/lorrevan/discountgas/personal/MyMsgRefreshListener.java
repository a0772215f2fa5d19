package com.lorrevan.discountgas.personal;

import android.widget.ListView;

import com.melnoto.android.ui.pull2refresh.PullToRefreshBase;

/**
 * Pull-to-refresh listener for the message list. Each pull reloads the messages through
 * MyMsgActivity.loadMsgs(true).
 */
final class MyMsgRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final MyMsgActivity activity;

	MyMsgRefreshListener(MyMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadMsgs(true);
	}
}

/*
 * Pull-to-refresh listener for MyCardActivity's card list; each pull reloads through
 * loadCards(true) and ignores the refreshView argument.
 */
package com.lorrevan.discountgas.personal;

import android.widget.ListView;

import com.melnoto.android.ui.pull2refresh.PullToRefreshBase;

final class MyCardRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>
{
	final MyCardActivity activity;
	
	MyCardRefreshListener(MyCardActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView)
	{
		activity.loadCards(true);
	}
}

package com.lorrevan.discountgas.personal;

import android.widget.ListView;

import com.melnoto.android.ui.pull2refresh.PullToRefreshBase;
import com.melnoto.android.ui.pull2refresh.f;

/**
 * Pull-to-refresh listener for the card list. Each pull reloads the cards through MyCardActivity.
 */
final class MyCardRefreshListener implements f<ListView>
{
	final MyCardActivity activity;
	
	MyCardRefreshListener(MyCardActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void a(PullToRefreshBase<ListView> refreshView)
	{
		activity.loadCards(true);
	}
}

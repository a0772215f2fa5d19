package com.lorrevan.discountgas.personal;

import android.widget.ListView;

import com.melnoto.android.ui.pull2refresh.PullToRefreshBase;
import com.melnoto.android.ui.pull2refresh.f;

/**
 * Pull-to-refresh listener for the stage list. Each pull reloads the stages through
 * MyOrderStageActivity.
 */
final class StageRefreshListener implements f<ListView>
{
	final MyOrderStageActivity activity;
	
	StageRefreshListener(MyOrderStageActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void a(PullToRefreshBase<ListView> refreshView)
	{
		activity.loadStages(true);
	}
}

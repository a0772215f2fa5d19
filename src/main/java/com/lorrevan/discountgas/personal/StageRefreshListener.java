package com.lorrevan.discountgas.personal;

import android.widget.ListView;

import com.melnoto.android.ui.pull2refresh.PullToRefreshBase;

/**
 * Pull-to-refresh listener for the stage list. Each pull reloads the stages through
 * MyOrderStageActivity.
 */
final class StageRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>
{
	final MyOrderStageActivity activity;
	
	StageRefreshListener(MyOrderStageActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView)
	{
		activity.loadStages(true);
	}
}

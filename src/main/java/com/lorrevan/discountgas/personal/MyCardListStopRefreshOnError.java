/*
 * Posted after a failed card load; ends the pull-to-refresh on the activity's cardList.
 */
package com.lorrevan.discountgas.personal;

final class MyCardListStopRefreshOnError implements Runnable
{
	final MyCardListCallback callback;
	
	MyCardListStopRefreshOnError(MyCardListCallback cb)
	{
		callback = cb;
	}
	
	@Override
	public void run()
	{
		callback.activity.cardList.onRefreshComplete();
	}
}

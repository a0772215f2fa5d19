/*
 * Posted after a card load reply arrives; ends the pull-to-refresh on the activity's cardList.
 */
package com.lorrevan.discountgas.personal;

final class MyCardListStopRefreshOnSuccess implements Runnable
{
	final MyCardListCallback callback;
	
	MyCardListStopRefreshOnSuccess(MyCardListCallback cb)
	{
		callback = cb;
	}
	
	@Override
	public void run()
	{
		callback.activity.cardList.onRefreshComplete();
	}
}

package com.lorrevan.discountgas.personal;

/**
 * Posted 800 ms after a failed card list request when delayRefresh is set.
 */
final class MyCardListRetryTask implements Runnable
{
	final MyCardListCallback callback;
	
	MyCardListRetryTask(MyCardListCallback cb)
	{
		callback = cb;
	}
	
	@Override
	public void run()
	{
		callback.activity.cardList.onRefreshComplete();
	}
}

package com.lorrevan.discountgas.personal;

/**
 * Posted 800 ms after a failed message request. It ends the message list's pull refresh.
 */
final class DelayedStopRefreshOnError implements Runnable
{
    final MyMsgResponseCallback callback;

    DelayedStopRefreshOnError(MyMsgResponseCallback myMsgResponseCallback)
    {
        callback = myMsgResponseCallback;
    }

    @Override
	public final void run()
    {
        callback.activity.msgList.onRefreshComplete();
    }
}

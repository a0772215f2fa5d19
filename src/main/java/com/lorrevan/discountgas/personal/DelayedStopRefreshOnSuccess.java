/*
 * Runnable that MyMsgResponseCallback.onSuccess posts 800 ms after a pull-started load; it ends
 * the message list's refresh through onRefreshComplete().
 */
package com.lorrevan.discountgas.personal;

final class DelayedStopRefreshOnSuccess implements Runnable
{
    final MyMsgResponseCallback callback;

    DelayedStopRefreshOnSuccess(MyMsgResponseCallback myMsgResponseCallback)
    {
        callback = myMsgResponseCallback;
    }

    @Override
	public final void run()
    {
        callback.activity.msgList.onRefreshComplete();
    }
}

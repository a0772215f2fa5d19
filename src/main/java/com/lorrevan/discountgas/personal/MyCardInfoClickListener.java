/*
 * Click handler that asks MyCardInfolActivity to show its manage dialog; the clicked view is
 * ignored.
 */
package com.lorrevan.discountgas.personal;

import android.view.View;

final class MyCardInfoClickListener implements View.OnClickListener
{
	final MyCardInfolActivity activity;
	
	MyCardInfoClickListener(MyCardInfolActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.showManageDialog();
	}
}

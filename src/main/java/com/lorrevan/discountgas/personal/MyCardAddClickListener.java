/*
 * Click handler for MyCardActivity that opens MyCardAddActivity through navigateTo, whichever view
 * was clicked.
 */
package com.lorrevan.discountgas.personal;

import android.view.View;

final class MyCardAddClickListener implements View.OnClickListener
{
	final MyCardActivity activity;
	
	MyCardAddClickListener(MyCardActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.navigateTo(MyCardAddActivity.class);
	}
}

/*
 * Dispatches a choice from the card menu of MyCardInfolActivity by matching the chosen text, not
 * its index. R.string.my_card_lost shows the lost dialog, R.string.my_card_modfiy starts the
 * modify screen, and R.string.my_card_unbound shows the unbound dialog. Text that matches none of
 * these is ignored.
 */
package com.lorrevan.discountgas.personal;

import com.melnoto.android.common.dialog.OnItemChosenListener;
import com.lorrevan.discountgas.R;

final class MyCardInfoMenuListener implements OnItemChosenListener
{
	final MyCardInfolActivity activity;
	
	MyCardInfoMenuListener(MyCardInfolActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemChosen(int which, String text)
	{
		if(text.equals(activity.getString(R.string.my_card_lost)))
		{
			activity.showLostDialog();
		}
		else if(text.equals(activity.getString(R.string.my_card_modfiy)))
		{
			activity.startModifyActivity();
		}
		else if(text.equals(activity.getString(R.string.my_card_unbound)))
		{
			activity.showUnboundDialog();
		}
	}
}

/*
 * Confirm action for the card-lost dialog: it starts the activity's lost request and then
 * dismisses the dialog.
 */
package com.lorrevan.discountgas.personal;

import com.melnoto.android.common.dialog.CommonDialog;
import com.melnoto.android.common.dialog.CommonDialogAction;

final class MyCardLostConfirmListener implements CommonDialogAction
{
	final MyCardInfolActivity activity;
	
	MyCardLostConfirmListener(MyCardInfolActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onConfirm(CommonDialog dialog)
	{
		activity.requestCardLost();	
		dialog.dismiss();
	}	
}

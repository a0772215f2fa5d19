/*
 * Confirm action for the card-unbound dialog: it starts the activity's unbound request and then
 * dismisses the dialog.
 */
package com.lorrevan.discountgas.personal;

import com.melnoto.android.common.dialog.CommonDialog;
import com.melnoto.android.common.dialog.CommonDialogAction;

final class MyCardUnboundConfirmListener implements CommonDialogAction
{
	final MyCardInfolActivity activity;
	
	MyCardUnboundConfirmListener(MyCardInfolActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onConfirm(CommonDialog dialog)
	{
		activity.requestCardUnbound();
		dialog.dismiss();
	}	
}

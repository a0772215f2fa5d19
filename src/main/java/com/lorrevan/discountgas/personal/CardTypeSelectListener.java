/*
 * Applies a card type chosen in a dialog to MyCardAddActivity: it stores and shows the type,
 * limits the card number field to 16 characters for R.string.zsy or 19 for R.string.zsh, and
 * clears the field.
 */
package com.lorrevan.discountgas.personal;

import android.text.InputFilter;

import com.melnoto.android.common.dialog.OnItemChosenListener;
import com.lorrevan.discountgas.R;

final class CardTypeSelectListener implements OnItemChosenListener
{
	final MyCardAddActivity activity;
	
	CardTypeSelectListener(MyCardAddActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemChosen(int which, String text)
	{
		activity.cardType = text;
		activity.cardTypeButton.setText(activity.cardType);
		
		// Any other type leaves the field's existing filters in place.
		if(text.equals(activity.getString(R.string.zsy)))
		{
			activity.cardNumEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
		}
		else if(text.equals(activity.getString(R.string.zsh)))
		{
			activity.cardNumEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
		}
		
		activity.cardNumEdit.setText("");
	}
}

/*
 * Handles a click on one card row at the position captured by CardAdapter. In MODEL_NORMAL mode it
 * opens MyCardInfolActivity with the card under CARD_INFO. In MODEL_CHOOSE mode it returns the
 * card as an OK result and finishes the activity.
 */
package com.lorrevan.discountgas.personal.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorrevan.discountgas.personal.MyCardInfolActivity;

final class CardClickListener implements View.OnClickListener {
	final int position;
	final CardAdapter adapter;

	CardClickListener(CardAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// If the mode is neither MODEL_NORMAL nor MODEL_CHOOSE, a click does nothing.
		if (adapter.mode.equals("MODEL_NORMAL")) {
			Intent intent = new Intent();
			intent.setClass(adapter.activity, MyCardInfolActivity.class);
			intent.putExtra("CARD_INFO", adapter.cards.get(position));
			adapter.activity.startActivity(intent);
		} else if (adapter.mode.equals("MODEL_CHOOSE")) {
			Intent intent = new Intent();
			intent.putExtra("CARD_INFO", adapter.cards.get(position));
			adapter.activity.setResult(Activity.RESULT_OK, intent);
			adapter.activity.finish();
		}
	}
}

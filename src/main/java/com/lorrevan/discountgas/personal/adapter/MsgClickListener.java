/*
 * Handles a click on one message row. Types 1, 2 and 3 each open MsgHandleActivity from the
 * adapter's Context, with the message under MSG_INFO. Any other type ignores the click.
 */
package com.lorrevan.discountgas.personal.adapter;

import android.content.Intent;
import android.view.View;

import com.lorrevan.discountgas.personal.MsgHandleActivity;

final class MsgClickListener implements View.OnClickListener {
	final int position;
	final MsgAdapter adapter;

	MsgClickListener(MsgAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// The type is read from the adapter's list when the click happens, not when the row was
		// bound.
		switch (adapter.msgs.get(position).getType()) {
		case 1:
			Intent intent = new Intent();
			intent.setClass(adapter.context, MsgHandleActivity.class);
			intent.putExtra("MSG_INFO", adapter.msgs.get(position));
			adapter.context.startActivity(intent);
			break;
		case 2:
			intent = new Intent();
			intent.setClass(adapter.context, MsgHandleActivity.class);
			intent.putExtra("MSG_INFO", adapter.msgs.get(position));
			adapter.context.startActivity(intent);
			break;
		case 3:
			intent = new Intent();
			intent.setClass(adapter.context, MsgHandleActivity.class);
			intent.putExtra("MSG_INFO", adapter.msgs.get(position));
			adapter.context.startActivity(intent);
			break;
		default:
			break;
		}
	}
}

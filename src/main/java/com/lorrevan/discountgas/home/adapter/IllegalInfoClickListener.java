/*
 * Opens IllegalDetailsActivity for one violation record. It passes the adapter's car as CAR_INFO
 * and the record at the stored position as ILLEGAL_INFO.
 */
package com.lorrevan.discountgas.home.adapter;

import android.content.Intent;
import android.view.View;

import com.lorrevan.discountgas.home.IllegalDetailsActivity;

/**
 * 点击监听
 */
final class IllegalInfoClickListener implements View.OnClickListener {

	final IllegalInfoAdapter adapter;
	final int position;

	IllegalInfoClickListener(IllegalInfoAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.context, IllegalDetailsActivity.class);
		intent.putExtra("CAR_INFO", adapter.car);
		// position is fixed when the row is bound, and the record is read from the adapter's list
		// at tap time.
		intent.putExtra("ILLEGAL_INFO", adapter.infos.get(position));
		adapter.context.startActivity(intent);
	}

}

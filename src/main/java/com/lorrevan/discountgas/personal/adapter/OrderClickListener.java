/*
 * Handles a click on one order row. It opens MyOrderDetailsActivity from the adapter's Context and
 * passes the order at the captured position under ORDER_INFO.
 */
package com.lorrevan.discountgas.personal.adapter;

import android.content.Intent;
import android.view.View;

import com.lorrevan.discountgas.personal.MyOrderDetailsActivity;

final class OrderClickListener implements View.OnClickListener {
	final int position;
	final OrderAdapter adapter;

	OrderClickListener(OrderAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.context, MyOrderDetailsActivity.class);
		intent.putExtra("ORDER_INFO", adapter.orders.get(position));
		adapter.context.startActivity(intent);
	}
}

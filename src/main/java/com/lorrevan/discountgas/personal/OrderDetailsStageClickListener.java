package com.lorrevan.discountgas.personal;

import android.content.Intent;
import android.view.View;

/**
 * The details screen's "more" button: opens the stages of the shown order.
 */
final class OrderDetailsStageClickListener implements View.OnClickListener
{
	final MyOrderDetailsActivity activity;
	
	OrderDetailsStageClickListener(MyOrderDetailsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();
		intent.setClass(activity, MyOrderStageActivity.class);
		intent.putExtra("ORDER_INFO", activity.order);
		activity.startActivity(intent);
	}
}

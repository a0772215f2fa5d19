package com.lorrevan.discountgas.personal;

import android.widget.RadioGroup;

import com.lorrevan.discountgas.R;

/**
 * Switches the order tabs: the four radio buttons are tabs 0 to 3 and filter order status 1 to 4.
 * It moves the index cursor and reloads the list for the new status.
 */
final class OrderStatusChangeListener implements RadioGroup.OnCheckedChangeListener
{
	final MyOrderActivity activity;
	
	OrderStatusChangeListener(MyOrderActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		int tab;
		switch (checkedId)
		{
		case R.id.rb_order_status_1:
			tab = 0;
			break;
		case R.id.rb_order_status_2:
			tab = 1;
			break;
		case R.id.rb_order_status_3:
			tab = 2;
			break;
		case R.id.rb_order_status_4:
			tab = 3;
			break;
		default:
			return;
		}
		activity.orderStatus = tab + 1;
		activity.moveIndexCursor(tab);
		activity.loadOrders(false);
	}
}

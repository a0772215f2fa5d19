package com.lorrevan.discountgas.personal;

import com.lorrevan.discountgas.wxapi.WxPayMarker;

/**
 * WxPayMarker handed to WxPayManager when an unpaid order is paid again from its details screen.
 */
final class OrderDetailsWxCallback implements WxPayMarker {

	final MyOrderDetailsActivity activity;

	OrderDetailsWxCallback(MyOrderDetailsActivity activity) {
		this.activity = activity;
	}
}

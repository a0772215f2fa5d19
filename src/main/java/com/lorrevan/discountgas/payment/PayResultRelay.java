/*
 * WxPayMarker handed to WxPayManager.pay; it only keeps the WechatPayCallback that created it.
 */
package com.lorrevan.discountgas.payment;

import com.lorrevan.discountgas.wxapi.WxPayMarker;

final class PayResultRelay implements WxPayMarker {

	final WechatPayCallback owner;

	PayResultRelay(WechatPayCallback owner) {
		this.owner = owner;
	}
}

/*
 * Caches the eight text views of one stage row, so OrderStageAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.lorrevan.discountgas.personal.adapter;

import android.widget.TextView;

final class OrderStageViewHolder {
	final OrderStageAdapter adapter;
	TextView rechargeTimeText;
	TextView cardTypeText;
	TextView cardNumText;
	TextView cardStatusText;
	TextView curStageNumText;
	TextView stageNumText;
	TextView rechargeMoneyText;
	TextView rechargeStatusText;
	
	OrderStageViewHolder(OrderStageAdapter adapter) {
		this.adapter = adapter;
	}
}

/*
 * Binds a MyCouponActivity's CouponBean list to my_coupon_item rows and reuses views through
 * CouponViewHolder tags. Each row shows the sum, a validity line, the coupon name, and a status
 * text found by the name coupon_status_ followed by the status. Clicks go to CouponClickListener,
 * which only acts in MODEL_CHOOSE mode.
 */
package com.lorrevan.discountgas.personal.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnoto.android.common.utils.FormatUtils;
import com.melnoto.android.common.utils.ResourceUtils;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.personal.MyCouponActivity;
import com.lorrevan.discountgas.personal.bean.CouponBean;

import java.util.Date;
import java.util.List;

public final class CouponAdapter extends BaseAdapter {
	MyCouponActivity activity;
	List<CouponBean> coupons;
	String mode;
	/**
	 * Holds the holder of the row bound last. It is reassigned on every getView call.
	 */
	private CouponViewHolder holder;

	public CouponAdapter(MyCouponActivity activity, List<CouponBean> coupons,
			String mode) {
		this.activity = activity;
		this.coupons = coupons;
		this.mode = mode;
	}

	@Override
	public int getCount() {
		return coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.my_coupon_item, null);
			holder = new CouponViewHolder(this);
			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_item);
			holder.moneyText = (TextView) convertView.findViewById(R.id.tv_money);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			holder.statusText = (TextView) convertView
					.findViewById(R.id.tv_status);
			convertView.setTag(holder);
		} else {
			holder = (CouponViewHolder) convertView.getTag();
		}

		// Status 1 gets strong colors and status 2 gets greys. Any other value keeps whatever
		// colors the recycled row had last.
		if (1 == coupons.get(position).getStatus()) {
			holder.moneyText.setTextColor(Color.rgb(225, 51, 63));
			holder.timeText.setTextColor(Color.rgb(51, 51, 51));
			holder.nameText.setTextColor(Color.rgb(0, 0, 0));
			holder.statusText.setTextColor(Color.rgb(255, 102, 0));
		} else if (2 == coupons.get(position).getStatus()) {
			holder.moneyText.setTextColor(Color.rgb(179, 179, 179));
			holder.timeText.setTextColor(Color.rgb(179, 179, 179));
			holder.nameText.setTextColor(Color.rgb(128, 128, 128));
			holder.statusText.setTextColor(Color.rgb(179, 179, 179));
		}
		holder.moneyText.setText("\uFFE5" + coupons.get(position).getSum());

		// If the parse returns null, intervalSeconds keeps the sentinel -1, and the plain dated
		// text is shown.
		Date expireDate = FormatUtils.parseDate("yyyy-MM-dd HH:mm:ss",
				coupons.get(position).getDeadTime());
		Date currDate = new Date();
		long intervalSeconds = -1L;
		if (expireDate != null) {
			// Milliseconds are turned into whole seconds, with the fraction dropped: a deadline
			// 1,500 ms ahead gives 1, and a deadline already past gives a negative number.
			intervalSeconds = (expireDate.getTime() - currDate.getTime()) / 1000L;
		}
		// valid for ten years or more counts as long-term
		if (intervalSeconds != -1L && intervalSeconds >= 315360000L) {
			// The threshold 315360000 equals 3650 days of 86400 seconds. A deadline 11 years away
			// shows long_valid_date instead of a date.
			holder.timeText.setText(activity.getResources().getString(R.string.long_valid_date));
		} else {		
			// valid_date is a format string filled with the raw deadline text. This branch is also
			// taken for coupons that have already expired.
			holder.timeText.setText(activity.getResources().getString(R.string.valid_date,
					coupons.get(position).getDeadTime()));
		}

		holder.nameText.setText(coupons.get(position).getCouponName());
		holder.statusText.setText(ResourceUtils.getString(activity, "coupon_status_"
				+ coupons.get(position).getStatus()));
		
		// A new listener is made on each bind, so a recycled view acts on the coupon now at this
		// position.
		holder.itemLayout.setOnClickListener(new CouponClickListener(this, position));

		return convertView;
	}

}

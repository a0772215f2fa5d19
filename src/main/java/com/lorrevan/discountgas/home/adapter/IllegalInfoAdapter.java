/*
 * Lists traffic-violation records for a single car. Each row shows the car's hphm and the record's
 * handled status, date, area, fen and money. Tapping a row opens its details through
 * IllegalInfoClickListener. Rows are recycled, with an IllegalInfoViewHolder stored in the view
 * tag.
 */
package com.lorrevan.discountgas.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnoto.android.common.utils.ResourceUtils;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.home.bean.CarBean;
import com.lorrevan.discountgas.home.bean.IllegalInfoBean;

import java.util.List;

/**
 * 违章记录适配器
 */
public final class IllegalInfoAdapter extends BaseAdapter {

	/** 上下文 */
	Context context;
	/** 违章信息 */
	List<IllegalInfoBean> infos;
	/**
	 * The same car is used for every row and is also passed on to the details screen.
	 */
	CarBean car;

	/**
	 * Holds the row bound most recently and is replaced on each getView call.
	 */
	private IllegalInfoViewHolder holder;

	public IllegalInfoAdapter(Context context, List<IllegalInfoBean> infos, CarBean car) {
		this.context = context;
		this.infos = infos;
		this.car = car;
	}

	@Override
	public int getCount() {
		return infos.size();
	}

	@Override
	public Object getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.illegal_info_item, null);
			holder = new IllegalInfoViewHolder(this);
			holder.layout = (LinearLayout) view.findViewById(R.id.ll_item);
			holder.carNum = (TextView) view.findViewById(R.id.tv_car_num);
			holder.handled = (TextView) view.findViewById(R.id.tv_handled);
			holder.time = (TextView) view.findViewById(R.id.tv_illegal_time);
			holder.address = (TextView) view.findViewById(R.id.tv_illegal_address);
			holder.point = (TextView) view.findViewById(R.id.tv_illegal_point);
			holder.money = (TextView) view.findViewById(R.id.tv_illegal_money);

			view.setTag(holder);
		} else {
			holder = (IllegalInfoViewHolder) view.getTag();
		}

		// With no car or an empty hphm the plate view is not set, so a recycled row keeps the text
		// it already had.
		if (car != null && !TextUtils.isEmpty(car.getHphm())) {
			holder.carNum.setText(car.getHphm());
		}
		// Status text is looked up by resource name: handled "1" reads the string
		// handled_status_1. An empty handled value uses handled_status_unknow.
		if (TextUtils.isEmpty(infos.get(position).getHandled())) {
			holder.handled.setText(R.string.handled_status_unknow);
		} else {
			holder.handled.setText(ResourceUtils.getString(context, "handled_status_" + infos.get(position).getHandled()));
		}
		holder.time.setText(infos.get(position).getDate());
		holder.address.setText(infos.get(position).getArea());
		holder.point.setText(infos.get(position).getFen());
		holder.money.setText("\uffe5" + infos.get(position).getMoney());

		holder.layout.setOnClickListener(new IllegalInfoClickListener(this, position));

		return view;
	}

}

/*
 * Lists the refuel meal products with their name, discount and price, and makes each row open
 * SubGasMealActivity through MealClickListener. Rows are recycled, with a MealViewHolder kept in
 * the view tag.
 */
package com.lorrevan.discountgas.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.home.bean.MealBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 加油套餐适配器
 */
public final class MealAdapter extends BaseAdapter {

	/** 上下文 */
	Context context;
	/**
	 * The caller's Intent, reused by every row click. Its extras go to SubGasMealActivity along
	 * with MEAL_INFO.
	 */
	Intent intent;
	/** 加油套餐信息 */
	List<MealBean> meals;
	/**
	 * Holds the row bound most recently and is replaced on each getView call.
	 */
	private MealViewHolder holder;

	public MealAdapter(Context context, List<MealBean> meals, Intent intent) {
		this.context = context;
		this.meals = meals;
		this.intent = intent;
	}

	@Override
	public int getCount() {
		return meals.size();
	}

	@Override
	public Object getItem(int position) {
		return meals.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.gas_meal_item, null);
			holder = new MealViewHolder(this);
			holder.layout = (RelativeLayout) view.findViewById(R.id.rl_item);
			holder.name = (TextView) view.findViewById(R.id.tv_name);
			holder.sale = (TextView) view.findViewById(R.id.tv_sale);
			holder.money = (TextView) view.findViewById(R.id.tv_money);

			view.setTag(holder);
		} else {
			holder = (MealViewHolder) view.getTag();
		}

		holder.name.setText(meals.get(position).getProductName());
		// The discount is shown times ten to two places, rounded half up, so 0.8 shows as 8.00.
		// Adding "" turns the BigDecimal into a String for setText.
		holder.sale.setText(new BigDecimal(meals.get(position).getDiscount() * 10.0).setScale(2, BigDecimal.ROUND_HALF_UP) + "");
		holder.money.setText("\uffe5" + meals.get(position).getPrice());

		holder.layout.setOnClickListener(new MealClickListener(this, position));

		return view;
	}

}

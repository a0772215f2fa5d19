/*
 * Binds the home function menu. Each row shows a function's name and icon and gets a
 * FunctionClickListener for its position. Inflated rows keep a FunctionViewHolder in their tag so
 * that recycled rows skip the findViewById calls.
 */
package com.lorrevan.discountgas.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnoto.android.common.utils.ImageLoaderHelper;
import com.melnoto.android.common.utils.StringUtils;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.home.bean.FunctionBean;

import java.util.List;

/**
 * 功能菜单适配器
 */
public final class FunctionAdapter extends BaseAdapter {

	/** 上下文 */
	Context context;
	/** 功能菜单信息 */
	List<FunctionBean> functions;
	/**
	 * Holds the row bound most recently and is replaced on every getView call.
	 */
	private FunctionViewHolder holder;

	public FunctionAdapter(Context context, List<FunctionBean> functions) {
		this.context = context;
		this.functions = functions;
	}

	@Override
	public int getCount() {
		// functions must be non-null. It is the caller's list, not a copy.
		return functions.size();
	}

	@Override
	public Object getItem(int position) {
		return functions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			// Inflated with no parent, so the root layout params from the layout file are not
			// applied.
			view = LayoutInflater.from(context).inflate(R.layout.function_item, null);
			holder = new FunctionViewHolder(this);
			holder.layout = (LinearLayout) view.findViewById(R.id.ll_function);
			holder.icon = (ImageView) view.findViewById(R.id.img_function);
			holder.name = (TextView) view.findViewById(R.id.tv_function);
			view.setTag(holder);
		} else {
			holder = (FunctionViewHolder) view.getTag();
		}

		holder.name.setText(functions.get(position).getName());
		// An empty icon URL gets icon_function. A numeric value is parsed as a resource ID.
		// Anything else is loaded by ImageLoaderHelper, with icon_function as its default.
		if (TextUtils.isEmpty(functions.get(position).getIconUrl())) {
			holder.icon.setImageResource(R.drawable.icon_function);
		} else {
			// 数字形式的图标地址为本地资源ID
			if (StringUtils.isNumeric(functions.get(position).getIconUrl())) {
				holder.icon.setImageResource(Integer.parseInt(functions.get(position).getIconUrl()));
			} else {
				ImageLoaderHelper.displayImage(holder.icon, functions.get(position).getIconUrl(), R.drawable.icon_function);
			}
		}
		// A new listener is made on each bind so that a recycled row acts on its current position.
		holder.layout.setOnClickListener(new FunctionClickListener(this, position));
		return view;
	}

}

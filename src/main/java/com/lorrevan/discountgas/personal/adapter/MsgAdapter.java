/*
 * Binds a list of MsgInfoBean messages to my_msg_item rows for any Context and reuses views
 * through MsgViewHolder tags. Status 0 and status 1 each select a set of colors. The icon and the
 * status text are found by resource names built from the type and the status. Each bind attaches a
 * MsgClickListener.
 */
package com.lorrevan.discountgas.personal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnoto.android.common.utils.ResourceUtils;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.personal.bean.MsgInfoBean;

import java.util.List;

public final class MsgAdapter extends BaseAdapter {
	Context context;
	List<MsgInfoBean> msgs;
	/**
	 * Holds the holder of the row bound last. It is replaced on each getView call.
	 */
	private MsgViewHolder holder;

	public MsgAdapter(Context context, List<MsgInfoBean> msgs) {
		this.context = context;
		this.msgs = msgs;
	}

	@Override
	public int getCount() {
		return msgs.size();
	}

	@Override
	public Object getItem(int position) {
		return msgs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.my_msg_item, null);
			holder = new MsgViewHolder(this);
			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_item);
			holder.typeIcon = (ImageView) convertView.findViewById(R.id.img_msg);
			holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
			holder.statusText = (TextView) convertView.findViewById(R.id.tv_status);
			holder.contentText = (TextView) convertView.findViewById(R.id.tv_msg);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (MsgViewHolder) convertView.getTag();
		}

		int status = msgs.get(position).getStatus();
		// Status 0 uses black and orange, and status 1 uses greys. Any other status keeps the
		// colors of the recycled row.
		if (status == 0) {
			holder.titleText.setTextColor(Color.rgb(0, 0, 0));
			holder.statusText.setTextColor(Color.rgb(255, 102, 0));
			holder.contentText.setTextColor(Color.rgb(0, 0, 0));
			holder.timeText.setTextColor(Color.rgb(0, 0, 0));
		} else if (1 == status) {
			holder.titleText.setTextColor(Color.rgb(128, 128, 128));
			holder.statusText.setTextColor(Color.rgb(179, 179, 179));
			holder.contentText.setTextColor(Color.rgb(179, 179, 179));
			holder.timeText.setTextColor(Color.rgb(179, 179, 179));
		}
		
		holder.titleText.setText(msgs.get(position).getTitle());
		// The drawable is found by name, so type 2 needs a drawable named icon_msg_type_2. It is
		// set as the background, not as the image.
		holder.typeIcon
				.setBackgroundResource(ResourceUtils.getDrawableId(context, "icon_msg_type_"
						+ msgs.get(position).getType()));
		// The status text comes from the string named msg_status_ followed by the status, for
		// example msg_status_0.
		holder.statusText.setText(ResourceUtils.getString(context, "msg_status_" + status));
		holder.contentText.setText(msgs.get(position).getContent());
		holder.timeText.setText(msgs.get(position).getCreateTime());
		
		// The position is captured on each bind, so a reused view opens the message now shown in
		// it.
		holder.itemLayout.setOnClickListener(new MsgClickListener(this, position));

		return convertView;
	}

}

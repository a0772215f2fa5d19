/*
 * List adapter for ChooseDialog that shows one string per row. Recycled row views are reused
 * through a holder stored in the view tag, so each row's TextView is looked up only once.
 */
package com.melnoto.android.common.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnoto.android.common.res.CommonIdRes;
import com.melnoto.android.common.res.CommonLayoutRes;

import java.util.List;

/**
 * Description: 选择弹窗的适配器
 */
public final class ChooseAdapter extends BaseAdapter{
    private Context  context;

    private List<String> items;

    /**
     * Holds the holder of the last row bound; it is reassigned on every getView call.
     */
    private ChooseAdapterViewHolder holder;

    public ChooseAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated with no parent and its TextView is cached in a holder on the tag;
        // recycled rows reuse that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(CommonLayoutRes.choose_item, null);
            holder = new ChooseAdapterViewHolder(this);
            holder.text = (TextView) convertView.findViewById(CommonIdRes.tv_chosoe);
            convertView.setTag(holder);
        } else {
            holder = (ChooseAdapterViewHolder) convertView.getTag();
        }
        holder.text.setText(items.get(position));
        return convertView;
    }
}

/*
 * Shows a cancelable list dialog of strings with an optional title. Tapping a row passes its
 * position and text to the listener and closes the dialog.
 */
package com.melnoto.android.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melnoto.android.common.res.CommonIdRes;
import com.melnoto.android.common.res.CommonLayoutRes;
import com.melnoto.android.common.res.CommonStyleRes;

import java.util.List;

/**
 * 选择弹窗
 */
public final class ChooseDialog {

    /**
     * 描述：展示弹窗.
     * @param activity activity
     * @param titleRes 标题名称
     * @param items 列表
     * @param onItemChosenListener 回调接口
     */
    public static void show(final Activity activity, int titleRes, List<String> items, OnItemChosenListener onItemChosenListener) {
        final Dialog dialog = new Dialog(activity, CommonStyleRes.dialog_common);
        dialog.setContentView(CommonLayoutRes.dialog_choose);

        // 标题
        TextView title = (TextView) dialog.findViewById(CommonIdRes.tv_title);
        // A title resource id of 0 means no title, so both the title and the divider view are
        // hidden.
        if (titleRes == 0) {
            // 空标题
            dialog.findViewById(CommonIdRes.v_line).setVisibility(View.GONE);
            title.setVisibility(View.GONE);
        } else {
            title.setText(titleRes);
            dialog.findViewById(CommonIdRes.v_line).setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
        }

        // 列表
        ListView listView = (ListView) dialog.findViewById(CommonIdRes.list);
        // Null or empty items leave the list without an adapter, so there are no rows to tap.
        if (items != null && !items.isEmpty()) {
            listView.setAdapter(new ChooseAdapter(activity, items));
        }
        // The listener keeps the same list the adapter shows, so a row position indexes it
        // directly.
        listView.setOnItemClickListener(new ChooseItemClickListener(onItemChosenListener, items, dialog));

        // 不能在窗口外取消弹窗
        dialog.setCanceledOnTouchOutside(false);

        // 能在窗口内取消弹窗
        dialog.setCancelable(true);

        dialog.show();
    }
}

/*
 * Dialog built from CommonDialogParams. It sizes the container, fills in the title, message and
 * button texts when they are given, and wires both buttons to listeners that read the same params
 * object at click time.
 */
package com.melnoto.android.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnoto.android.common.res.CommonIdRes;
import com.melnoto.android.common.res.CommonLayoutRes;
import com.melnoto.android.common.res.CommonStyleRes;
import com.melnoto.android.common.utils.DimenUtils;

/**
 * 通用弹窗
 */
public final class CommonDialog extends Dialog {

    private View container;

    private TextView titleView;

    private TextView messageView;

    private TextView okView;

    private TextView cancelView;

    public CommonDialog(Context ctx, CommonDialogParams params) {
        super(ctx, CommonStyleRes.dialog_common);
        this.setContentView(CommonLayoutRes.dialog_common);
        this.container = this.findViewById(CommonIdRes.ll_dialog);
        // width is in dp. The default of 275 is converted to pixels for this screen's density
        // before being applied.
        int pixelWidth = DimenUtils.dip2px(getContext(), params.width);
        ((LinearLayout.LayoutParams)this.container.getLayoutParams()).width = pixelWidth;
        // The cast above requires the container to sit inside a LinearLayout; requestLayout makes
        // the changed width take effect.
        this.container.requestLayout();
        this.titleView = (TextView)this.findViewById(CommonIdRes.tv_title);
        // Null or empty text keeps whatever the layout provides; the same holds for the message
        // and both buttons.
        if(!TextUtils.isEmpty(params.title)) {
            this.titleView.setText(params.title);
        }
        this.messageView = (TextView)this.findViewById(CommonIdRes.tv_msg);
        // A custom view hides the message text even if a message was set.
        if(params.customView != null) {
            this.messageView.setVisibility(View.GONE);
        } else if(!TextUtils.isEmpty(params.message)) {
            this.messageView.setText(params.message);
        }
        // 确认
        this.okView = (TextView)this.findViewById(CommonIdRes.btn_ok);
        if (!TextUtils.isEmpty(params.okText)) {
            okView.setText(params.okText);
        }
        this.okView.setOnClickListener(new CommonDialogOkListener(this, params));
        // 取消
        this.cancelView = (TextView)this.findViewById(CommonIdRes.btn_cancel);
        if (!TextUtils.isEmpty(params.cancelText)) {
            cancelView.setText(params.cancelText);
        }
        this.cancelView.setOnClickListener(new CommonDialogCancelListener(this, params));
    }
}

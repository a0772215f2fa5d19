/*
 * Fluent builder that fills one CommonDialogParams and turns it into a CommonDialog. Each
 * with-method sets fields and returns this. create can be called more than once, and every dialog
 * it returns shares the same params.
 */
package com.melnoto.android.common.dialog;

import android.content.Context;

import com.lorrevan.discountgas.R;

/**
 * Description: 公用弹窗生成类 做非常简单的弹窗
 */
public final class CommonDialogBuilder {

    CommonDialogParams params;

    public CommonDialogBuilder(Context ctx) {
        this.params = new CommonDialogParams(ctx);
    }

    /**
     * 描述：默认标题
     * @return com.melnoto.android.common.dialog.CommonDialogBuilder
     */
    public CommonDialogBuilder withDefaultTitle() {
        this.params.title = this.params.context.getString(R.string.tip);
        return this;
    }

    /**
     * 描述：提示信息
     * @param msg 提示信息
     * @return com.melnoto.android.common.dialog.CommonDialogBuilder
     */
    public CommonDialogBuilder withMessage(int msg) {
        // msg is a string resource id, resolved immediately with the params' context.
        this.params.message = this.params.context.getString(msg);
        return this;
    }

    /**
     * 描述：确认按钮
     * @param okListener 回调
     * @return com.melnoto.android.common.dialog.CommonDialogBuilder
     */
    public CommonDialogBuilder withOkButton(CommonDialogAction okListener) {
        // Only the OK side is set here. With cancelListener left null, the cancel button simply
        // cancels the dialog.
        this.params.okText = this.params.context.getString(R.string.ok);
        this.params.okListener = okListener;
        return this;
    }

    /**
     * 描述：创建
     * @return com.melnoto.android.common.dialog.CommonDialog
     */
    public CommonDialog create() {
        return new CommonDialog(this.params.context, this.params);
    }
}

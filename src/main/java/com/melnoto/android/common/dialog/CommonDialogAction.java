package com.melnoto.android.common.dialog;

/**
 * Description: 弹窗点击监听
 */
public interface CommonDialogAction {

    /**
     * 描述：确认事件.
     * @param dialog
     */
    void onConfirm(CommonDialog dialog);
}

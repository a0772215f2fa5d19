package com.melnoto.android.common.dialog;

/**
 * 选择回调接口
 */
public interface OnItemChosenListener {

    /**
     * 描述：选择的回调.
     * @param position 选择的位置
     * @param item 选择的内容
     */
    void onItemChosen(int position, String item);
}

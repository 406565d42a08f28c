package com.zg.basebiz.dialog;

/**
 * 窗口显示 监听
 */
public interface OnShowListener {
    /**
     * 窗口显示
     * @param dialog
     */
    void onShow(DialogBase dialog);
}

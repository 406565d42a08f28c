package com.zg.basebiz.dialog;

/**
 * Called when a DialogBase is dismissed, with that dialog as the argument.
 */
public interface OnDismissListener {
    /**
     * 弹窗消失事件
     *
     * @param dialog 弹窗
     */
    void onDismiss(DialogBase dialog);
}

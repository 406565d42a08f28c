/*
 * Single-method contract for objects that can close themselves.
 */
package com.zg.basebiz.dialog;

/**
 * 对话框接口
 */
public interface IDismiss {
    void dismiss();
}

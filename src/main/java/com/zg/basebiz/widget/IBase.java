/*
 * Hooks a base fragment needs: its layout resource and setup work.
 */
package com.zg.basebiz.widget;

import androidx.annotation.LayoutRes;

public interface IBase {

    /**
     * 设置布局layout资源
     */
    @LayoutRes
    int setLayoutResId();

    /**
     * 实现功能
     */
    void doBusiness();

}

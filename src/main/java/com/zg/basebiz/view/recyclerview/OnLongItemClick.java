/*
 * Callback for a long press on a list item, given its view and position.
 */
package com.zg.basebiz.view.recyclerview;

import android.view.View;

/**
 * 长点击事件监听
 */

public interface OnLongItemClick {

    void onLongItemClick(View view, int position);

}

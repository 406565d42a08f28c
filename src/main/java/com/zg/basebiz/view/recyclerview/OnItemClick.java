/*
 * Callback for a tap on a list item, given its view and position.
 */
package com.zg.basebiz.view.recyclerview;

import android.view.View;

/**
 * 点击监听
 */

public interface OnItemClick {

    void onItemClick(View view, int position);

}

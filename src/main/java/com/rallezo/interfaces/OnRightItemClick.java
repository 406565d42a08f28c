/*
 * A single-method callback that receives the clicked view and an int position.
 */
package com.rallezo.interfaces;

import android.view.View;

/**
 * 右侧列表点击监听
 */
public interface OnRightItemClick {

    void onRightItemClick(View view, int position);

}

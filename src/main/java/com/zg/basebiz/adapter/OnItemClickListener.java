/*
 * Callback that reports only the position of a clicked item.
 */
package com.zg.basebiz.adapter;

public interface OnItemClickListener {
    void onItemClick(final int position);
}

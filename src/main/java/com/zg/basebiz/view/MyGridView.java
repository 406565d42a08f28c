/*
 * Grid that measures itself to its full content height, so that when nested in a scrolling parent
 * it shows every row instead of scrolling itself.
 */
package com.zg.basebiz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec's size bits;
        // AT_MOST with it lets the grid take as much height as its rows need.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}

package com.privelio.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

/**
 * A ViewPager as tall as its current page. Each page registers its root view with
 * setObjectForPosition; on a page change call resetHeight so the pager measures the new page.
 */
public class CustomViewPager extends ViewPager {

    private final HashMap<Integer, View> mChildrenViews = new HashMap<>();
    private int mCurrent = 0;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Remembers the root view shown at this page position. Registering the current page lays the
     * pager out again with that page's height.
     */
    public void setObjectForPosition(View view, int position) {
        mChildrenViews.put(position, view);
        if (position == mCurrent) {
            requestLayout();
        }
    }

    /**
     * Measures the page at this position next and lays the pager out again.
     */
    public void resetHeight(int current) {
        mCurrent = current;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = mChildrenViews.get(mCurrent);
        if (child != null) {
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

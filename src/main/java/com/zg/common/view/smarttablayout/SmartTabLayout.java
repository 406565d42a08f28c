/*
 * Builds one centred text tab per adapter page, each with an equal share of the width, and keeps
 * the highlighted tab in step with the pager. setViewPager rebuilds the tab row, moves the
 * page-change listener from any earlier pager to the new one, and highlights the current page at
 * once. Tab clicks and page selections both end in highlight, which selects and colours the tab at
 * the given position and resets every other tab.
 */
package com.zg.common.view.smarttablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zg.common.util.Tools;

/**
 * A row of tabs, one per page of a ViewPager (its page titles): tapping a tab shows its page,
 * and the tab of the page shown is highlighted.
 */
public class SmartTabLayout extends HorizontalScrollView {

    /**
     * The horizontal row holding the tabs is the scroll view's only child. Fill-viewport stretches
     * it to at least the view's width, so the zero-width, weight-1 tabs split that width evenly.
     */
    private final LinearLayout tabs;
    private ViewPager boundPager;
    private ViewPager.OnPageChangeListener pageListener;

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabs = new LinearLayout(context);
        addView(tabs);
    }

    public void setViewPager(ViewPager viewPager) {
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(Tools.dp2px(16), Tools.dp2px(10), Tools.dp2px(16), Tools.dp2px(10));
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Unhooks the listener from the pager bound before, so a second call does not leave an old
        // pager still driving the highlight.
        if (boundPager != null && pageListener != null) {
            boundPager.removeOnPageChangeListener(pageListener);
        }
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                highlight(position);
            }
        };
        viewPager.addOnPageChangeListener(pageListener);
        boundPager = viewPager;
        highlight(viewPager.getCurrentItem());
    }

    private void highlight(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? Color.parseColor("#2F7BF6") : Color.parseColor("#666666"));
        }
    }
}

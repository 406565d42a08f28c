/*
 * Draws a centred row of filled dots, sized from screen density, one per page of the pager's
 * adapter, and listens to the pager so the highlighted dot follows page selection. setViewPager
 * attaches it and detaches it from any earlier pager. Measuring and drawing both read the page
 * count from the adapter at that moment, so a changed count shows only after the next layout.
 */
package com.zg.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 圆点指示器: one dot per page of the bound ViewPager, the dot of the current page drawn in the
 * selected colour. It follows the pager's page changes.
 */
public class CircleIndicator extends View implements ViewPager.OnPageChangeListener {
    private static final int COLOR_NORMAL = Color.parseColor("#CCCCCC");
    private static final int COLOR_SELECTED = Color.parseColor("#3A7BF6");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    /**
     * Changed only by setViewPager and onPageSelected; scrolling between pages does not move the
     * highlight.
     */
    private int mCurrentPosition;
    private float mRadius;
    private float mSpacing;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Radius 4dp and gap 10dp, e.g. 8px and 20px at density 2.
        mRadius = 4 * density;
        mSpacing = 10 * density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        mCurrentPosition = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(this);
        // Layout is requested as well as a redraw because the width depends on the page count.
        requestLayout();
        invalidate();
    }

    private int getCount() {
        if (mViewPager == null) {
            return 0;
        }
        PagerAdapter adapter = mViewPager.getAdapter();
        // With no pager or no adapter the count is 0, and the view measures to its padding alone.
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Width is count diameters plus count minus one gaps; at density 2 with 3 pages that is
        // 3*16 + 2*20 = 88px plus padding. max keeps the gap term from going negative at 0 pages.
        int width = (int) (count * 2 * mRadius + Math.max(0, count - 1) * mSpacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        float total = count * 2 * mRadius + (count - 1) * mSpacing;
        // Centres the row in the padded area and moves to the first dot's centre; for an 88px row
        // in a 100px wide view without padding, startX is 6 + 8 = 14.
        float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2 + mRadius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == mCurrentPosition ? COLOR_SELECTED : COLOR_NORMAL);
            // Each next centre lies one diameter plus one gap further right.
            canvas.drawCircle(startX + i * (2 * mRadius + mSpacing), cy, mRadius, mPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPosition = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

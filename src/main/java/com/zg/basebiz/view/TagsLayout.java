/*
 * Flow layout: onMeasure and onLayout walk the visible children with the same wrapping rule,
 * starting a new row when the next child plus its margins would pass the available width, unless
 * it would be the first in its row. Because the rule matches, the rows used for sizing match where
 * the children are placed. GONE children take no space. The layout-params overrides make every
 * child carry MarginLayoutParams, which both passes cast to.
 */
package com.zg.basebiz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zg.common.util.Tools;

/**
 * 标签流式布局: children sit left to right with a fixed gap and wrap to a new row when the width
 * is used up. Each child's margins are kept around it.
 */
public class TagsLayout extends ViewGroup {
    /**
     * Used both between children in a row and between rows.
     */
    private final int spacing = Tools.dp2px(6);

    public TagsLayout(Context context) {
        this(context, null);
    }

    public TagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width available for rows, inside the padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width nothing wraps: all children sit in one row and the measured
        // width is the content's.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChildWithMargins takes the padding and the child's margins off the parent
            // spec, so one child can be as wide as the whole inner width.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The x > 0 test means a child wider than maxWidth still takes the start of a row,
            // instead of leaving an empty row above it.
            if (bounded && x > 0 && x + childWidth > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            // x includes a trailing gap, which widest takes off. Example with spacing 12, maxWidth
            // 200 and children 80 wide: x goes 0 → 92 → 184, and the third child wraps because 184
            // + 80 > 200.
            x += childWidth + spacing;
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, childHeight);
        }
        // A bounded width takes the full spec size whatever the content; the height is every row
        // plus the gaps between them plus padding.
        int width = bounded ? MeasureSpec.getSize(widthMeasureSpec) : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right edge comes from the actual bounds; x starts at the left padding, so x >
        // getPaddingLeft() below plays the role of x > 0 in onMeasure.
        int maxX = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + childWidth > maxX) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            // The child sits inside its margins at its measured size.
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth + spacing;
            rowHeight = Math.max(rowHeight, childHeight);
        }
    }

    /**
     * Children added without params get WRAP_CONTENT with zero margins; params that are not margin
     * params keep only their width and height.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }
}

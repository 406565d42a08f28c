/*
 * Creates one styled TextView per data item, stores the item as the view's tag and places the
 * views left to right, starting a new row when the next one would pass the right edge. onMeasure
 * and onLayout walk the children with the same wrap test, so the measured height matches the rows
 * placed. Selection lives in each TextView's selected flag, which paint sets together with the
 * colours, and select reads it to find the label being left.
 */
package com.zg.common.view.labels;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zg.common.util.Tools;

import java.util.List;

/**
 * Labels laid out in rows that wrap. A tapped label becomes the one selected label; the listener
 * hears both the label left and the label chosen.
 */
public class LabelsView extends ViewGroup {

    /**
     * Turns one data item into its label's text; it also receives the TextView and the item's
     * position.
     */
    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelSelectChangeListener {
        /**
         * data is the item stored as the label's tag; isSelect tells whether the label was just
         * chosen or just left.
         */
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    /**
     * 8dp in pixels, used as the gap between labels and between rows, as horizontal padding, half
     * of it as vertical padding, and half of it as corner radius.
     */
    private final int spacing = Tools.dp2px(8);
    private OnLabelSelectChangeListener selectChangeListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabels(List<String> labels) {
        // Each string serves as its own text.
        setLabels(labels, (label, position, data) -> data);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        // Old labels are removed first, so a null list leaves the view empty.
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            TextView label = new TextView(getContext());
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label.setPadding(spacing, spacing / 2, spacing, spacing / 2);
            label.setTag(labels.get(i));
            label.setText(provider.getLabelText(label, i, labels.get(i)));
            // position is a final copy of i for the click lambda.
            label.setOnClickListener(v -> select(position));
            addView(label);
            paint(label, false);
        }
    }

    /**
     * Selects the labels at these positions, without telling the listener.
     */
    public void setSelects(int... positions) {
        // Every label is cleared first, so positions not given end unselected; out-of-range
        // positions are skipped.
        for (int i = 0; i < getChildCount(); i++) {
            paint((TextView) getChildAt(i), false);
        }
        for (int position : positions) {
            if (position >= 0 && position < getChildCount()) {
                paint((TextView) getChildAt(position), true);
            }
        }
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        selectChangeListener = listener;
    }

    private void select(int position) {
        TextView chosen = (TextView) getChildAt(position);
        // Tapping the label already selected does nothing and fires no events.
        if (chosen.isSelected()) {
            return;
        }
        // setSelects can leave several labels selected, so each selected one is cleared and
        // reported before the new one.
        for (int i = 0; i < getChildCount(); i++) {
            TextView label = (TextView) getChildAt(i);
            if (label.isSelected()) {
                paint(label, false);
                if (selectChangeListener != null) {
                    selectChangeListener.onLabelSelectChange(label, label.getTag(), false, i);
                }
            }
        }
        paint(chosen, true);
        if (selectChangeListener != null) {
            selectChangeListener.onLabelSelectChange(chosen, chosen.getTag(), true, position);
        }
    }

    private void paint(TextView label, boolean selected) {
        label.setSelected(selected);
        // A new drawable on each call, so no two labels share a background.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(spacing / 2f);
        background.setColor(selected ? Color.parseColor("#2F7BF6") : Color.parseColor("#F4F5F7"));
        label.setBackground(background);
        label.setTextColor(selected ? Color.WHITE : Color.parseColor("#666666"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width there is no limit, so every label stays on one row here.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // x > 0 keeps a label wider than the row from leaving an empty row before it. E.g.
            // maxWidth 300, spacing 16 and three labels 120 wide: after two labels x is 272, 272 +
            // 120 > 300, so the third wraps.
            if (bounded && x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            // Subtracting spacing drops the trailing gap, giving the row's real width.
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // A bounded width takes the whole given size; otherwise the widest row plus padding.
        int width = bounded ? MeasureSpec.getSize(widthMeasureSpec) : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxX = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The same wrap test as onMeasure, shifted by the left padding, with maxX the inner
            // right edge taken from the actual size.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxX) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}

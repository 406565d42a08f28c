package com.zg.basebiz.view.time;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * 滚轮选择控件: the items of a string list in one column, the selected one in the middle in
 * larger dark text, the others smaller and fainter the farther they are from the middle.
 * Dragging moves the list one item per item height; on release it settles on the nearest item
 * and reports that item's text to the listener.
 */
public class PickerViewNew2 extends View {
    private static final int COLOR_SELECTED = Color.parseColor("#222222");
    private static final int COLOR_NORMAL = Color.parseColor("#999999");
    private static final int VISIBLE_ROWS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayList<String> mDataList = new ArrayList<>();
    private int mCurrentSelected;
    private float mMaxTextSize;
    private float mMinTextSize;
    private float mItemHeight;
    /**
     * How far the list is dragged from the resting place of the selected item, in px.
     */
    private float mMoveLen;
    private float mLastDownY;
    private boolean canScroll = true;
    private ValueAnimator mSettleAnimator;
    private onSelectListener mSelectListener;

    public PickerViewNew2(Context context) {
        this(context, null);
    }

    public PickerViewNew2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerViewNew2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        mMaxTextSize = 20 * scaledDensity;
        mMinTextSize = 14 * scaledDensity;
        mItemHeight = 2.6f * mMinTextSize;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    /**
     * Replaces the items. The selected index is kept, or moved to the last item when the new list
     * is shorter.
     */
    public void setData(ArrayList<String> datas) {
        mDataList = datas == null ? new ArrayList<String>() : new ArrayList<>(datas);
        if (mCurrentSelected >= mDataList.size()) {
            mCurrentSelected = Math.max(0, mDataList.size() - 1);
        }
        mMoveLen = 0;
        invalidate();
    }

    /**
     * Selects the item equal to the given text without telling the listener. Text not in the list
     * leaves the selection as it was.
     */
    public void setSelected(String text) {
        int index = mDataList.indexOf(text);
        if (index >= 0) {
            stopSettle();
            mCurrentSelected = index;
            mMoveLen = 0;
            invalidate();
        }
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (VISIBLE_ROWS * mItemHeight) + getPaddingTop() + getPaddingBottom();
        int width = (int) (4 * mMaxTextSize) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataList.isEmpty()) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < mDataList.size(); i++) {
            float y = centerY + (i - mCurrentSelected) * mItemHeight + mMoveLen;
            if (y < -mItemHeight || y > getHeight() + mItemHeight) {
                continue;
            }
            // 1 in the middle, falling to 0 at the top and bottom edges.
            float scale = Math.max(0f, 1f - Math.abs(y - centerY) / centerY);
            mPaint.setTextSize(mMinTextSize + (mMaxTextSize - mMinTextSize) * scale * scale);
            mPaint.setColor(i == mCurrentSelected && Math.abs(mMoveLen) < mItemHeight / 2 ? COLOR_SELECTED : COLOR_NORMAL);
            mPaint.setAlpha((int) (80 + 175 * scale));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            float baseline = y - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mDataList.get(i), centerX, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll || mDataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopSettle();
                mLastDownY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                moveSelection();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Turns a drag of more than half an item into a change of the selected item; at the first and
     * last item the drag stops at half an item.
     */
    private void moveSelection() {
        float half = mItemHeight / 2;
        while (mMoveLen > half) {
            if (mCurrentSelected == 0) {
                mMoveLen = half;
                break;
            }
            mCurrentSelected--;
            mMoveLen -= mItemHeight;
        }
        while (mMoveLen < -half) {
            if (mCurrentSelected == mDataList.size() - 1) {
                mMoveLen = -half;
                break;
            }
            mCurrentSelected++;
            mMoveLen += mItemHeight;
        }
    }

    /**
     * Slides the selected item back to the middle, then reports it.
     */
    private void settle() {
        stopSettle();
        mSettleAnimator = ValueAnimator.ofFloat(mMoveLen, 0f);
        mSettleAnimator.setDuration(150);
        mSettleAnimator.addUpdateListener(animation -> {
            mMoveLen = (float) animation.getAnimatedValue();
            invalidate();
        });
        mSettleAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    mMoveLen = 0;
                    performSelect();
                }
            }
        });
        mSettleAnimator.start();
    }

    private void stopSettle() {
        if (mSettleAnimator != null && mSettleAnimator.isRunning()) {
            mSettleAnimator.cancel();
        }
    }

    private void performSelect() {
        if (mSelectListener != null && mCurrentSelected < mDataList.size()) {
            mSelectListener.onSelect(mDataList.get(mCurrentSelected));
        }
    }

    public interface onSelectListener {
        void onSelect(String text);
    }
}

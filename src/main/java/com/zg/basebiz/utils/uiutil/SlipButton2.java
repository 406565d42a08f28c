/*
 * A custom-drawn on/off toggle. Taps go through its own OnClickListener, which flips isChecked,
 * redraws and then notifies the listener, while setCheck changes the state without notifying.
 * onDraw paints a rounded track, blue when checked and grey otherwise, with a white knob at its
 * right or left end.
 */
package com.zg.basebiz.utils.uiutil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 滑动开关: a tap flips the state and reports it to the OnChangedListener.
 */
public class SlipButton2 extends View implements View.OnClickListener {

    private boolean isChecked;
    private OnChangedListener mChangedListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SlipButton2(Context context) {
        this(context, null);
    }

    public SlipButton2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view is its own click listener; a later setOnClickListener call from outside would
        // replace it and the toggle would stop flipping.
        setOnClickListener(this);
    }

    /**
     * Sets the state without telling the listener.
     */
    public void setCheck(boolean isChecked) {
        this.isChecked = isChecked;
        invalidate();
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void SetOnChangedListener(OnChangedListener listener) {
        mChangedListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The state flips before the listener runs, so isChecked() called inside OnChanged already
        // returns the new value.
        isChecked = !isChecked;
        invalidate();
        if (mChangedListener != null) {
            mChangedListener.OnChanged(isChecked);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The 50x30 dp default is used unless the parent asks for an exact size or a smaller
        // maximum; at density 2 that is 100x60 px.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // Half the height makes both ends of the track semicircles; the knob's centre sits one
        // radius from an end and is 3 px smaller, leaving a 3 px rim, e.g. h = 60 gives a knob
        // radius of 27.
        float radius = h / 2;
        mPaint.setColor(isChecked ? Color.parseColor("#2F7BF6") : Color.parseColor("#DDDDDD"));
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        mPaint.setColor(Color.WHITE);
        float cx = isChecked ? w - radius : radius;
        canvas.drawCircle(cx, radius, radius - 3, mPaint);
    }

    public interface OnChangedListener {
        void OnChanged(boolean CheckState);
    }
}

/*
 * Draws a pill-shaped progress bar: a light grey track across the measured size and a foreground
 * bar whose width is currentCount out of 100. setCurrentCount jumps straight to a value. start
 * instead posts a runnable that adds 2 every 10 ms until it reaches maxProgress, so setMaxProgress
 * must be called before it. onMeasure stores the size in mWidth and mHeight for onDraw, and the
 * progress is kept across instance-state save and restore through SavedState.
 */
package com.zg.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.zg.common.library.R;

public class SpringProgressView extends View {
    private int mWidth;
    private int mHeight;
    private int maxProgress;
    private final int maxCount = 100;
    private float currentCount = 0;

    private RefreshProgressRunnable mRefreshProgressRunnable;
    private Paint mPaint;
    /**
     * color3 marks a full bar, and color4 is the track color.
     */
    static int color1 = Color.parseColor("#C2A169");
    static int color3 = Color.parseColor("#999999");
    static int color4 = 0xFFF2F2F2;
    private int progressColor = color1;  //进度条前景色

    public SpringProgressView(Context context) {
        super(context);
        initView(context);
    }

    public SpringProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.SpringProgressBar);
        progressColor = typedArray.getColor( R.styleable.SpringProgressBar_progressColor,
                Color.parseColor("#C2A169"));
        typedArray.recycle();

        initView(context);
    }

    private void initView(Context context) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // A corner radius of half the height turns each rectangle's ends into semicircles.
        int heights = mHeight/2;
        mPaint.setColor(Color.rgb(71, 76, 80));
        mPaint.setColor(color4);
        RectF background = new RectF(2, 2, mWidth, mHeight);
        canvas.drawRoundRect(background, heights, heights, mPaint);

        // This is the fraction of the width to fill; e.g. currentCount 50 with mWidth 300 gives
        // 0.5 and a right edge at 150.
        float current = currentCount / maxCount; //当前进度
        RectF foreground = new RectF(3, 3, current * mWidth, mHeight);
        // At zero progress nothing is drawn. The grey color3 is used only when currentCount is
        // exactly 100; every other value uses progressColor.
        if(current != 0){
            if(current == 1){
                mPaint.setColor(color3);
            }else{
                mPaint.setColor(progressColor);
            }
        }else{
            mPaint.setColor(Color.TRANSPARENT);
        }

        canvas.drawRoundRect(foreground, heights, heights, mPaint);


    }

    /**
     * Rounds half away from zero; e.g. 15 dip at density 2.75 gives 41.25 + 0.5 = 41.75, truncated
     * to 41.
     */
    private int dipToPx(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * density + (dip >= 0 ? 0.5f : -0.5f));
    }

    /**
     * Only values above 100 are capped, and invalidate triggers onDraw so the bar updates.
     */
    public void setCurrentCount(float currentCount) {
        // 大于maxCount时取最大值maxCount
        this.currentCount = currentCount > maxCount ? maxCount : currentCount;
        invalidate();
    }

    /**
     * The runnable runs on the UI thread and continues from the current value rather than from 0.
     */
    public void start() {
        mRefreshProgressRunnable = new RefreshProgressRunnable();
        post(mRefreshProgressRunnable);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // UNSPECIFIED gives a width of 0, while EXACTLY and AT_MOST take the full offered width.
        if (widthSpecMode == MeasureSpec.EXACTLY || widthSpecMode == MeasureSpec.AT_MOST) {
            mWidth = widthSpecSize;
        } else {
            mWidth = 0;
        }

        // Wrap_content or an unconstrained height gets a fixed 15 dp; only EXACTLY uses the given
        // height.
        if (heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.UNSPECIFIED) {
            mHeight = dipToPx(15);
        } else {
            mHeight = heightSpecSize;
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the stored animation step so that it is not run after the view leaves the window.
        removeCallbacks(mRefreshProgressRunnable);
    }

    private class RefreshProgressRunnable implements Runnable {
        @Override
        public void run() {
            synchronized (SpringProgressView.this) {
                // Each tick adds 2, so going from 0 to a maxProgress of 100 takes 50 ticks, about
                // 500 ms. The last value is clamped to maxProgress and reposting stops; with
                // maxProgress left at 0, the first tick sets currentCount back to 0.
                currentCount += 1.0f * 2;
                if (currentCount >= maxProgress) {
                    currentCount = maxProgress;
                    postInvalidate();
                } else {
                    postInvalidate();
                    SpringProgressView.this.postDelayed(this, 10);
                }
            }
        }
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.progress = currentCount;
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the state built by onSaveInstanceState; restoring through setCurrentCount
        // reapplies the cap of 100 and redraws.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        setCurrentCount(ss.progress);
    }

    public int getProgressColor() {
        return progressColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    /**
     * Stores progress after the parent's state, so writeToParcel and the Parcel constructor must
     * keep the same order.
     */
    private static class SavedState extends BaseSavedState {
        float progress;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            progress = in.readFloat();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeFloat(progress);
        }

        /**
         * Lets the framework rebuild a SavedState from a Parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}

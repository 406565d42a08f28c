/*
 * Five grey circles are drawn in a row, and over each one a coloured circle clipped to the part of
 * it given by starMark minus the circle's index. setStarMark limits the mark to 0..5 and, with
 * integer marks, rounds it up. The natural size comes from starSize and gap.
 */
package com.zg.basebiz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zg.common.util.Tools;

/**
 * Five stars showing a score out of five: marked stars are filled, the others grey. With integer
 * marks a part star is not drawn.
 */
public class StarBar extends View {

    private static final int STARS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int starSize = Tools.dp2px(14);
    private final int gap = Tools.dp2px(4);
    /**
     * This is read only inside setStarMark, so it must be set before the mark for the mark to be
     * rounded.
     */
    private boolean integerMark;
    private float starMark;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
        invalidate();
    }

    public void setStarMark(float mark) {
        // For example, 7 becomes 5, -1 becomes 0, and 3.2 stays 3.2, or becomes 4 with integer
        // marks.
        float clamped = Math.max(0, Math.min(STARS, mark));
        starMark = integerMark ? (float) Math.ceil(clamped) : clamped;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The natural width is five circles and four gaps: 5 * 14 + 4 * 4 = 86 dp; the height is
        // one circle, 14 dp.
        setMeasuredDimension(resolveSize(STARS * starSize + (STARS - 1) * gap, widthMeasureSpec),
                resolveSize(starSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = starSize / 2f;
        for (int i = 0; i < STARS; i++) {
            float cx = i * (starSize + gap) + radius;
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawCircle(cx, radius, radius, paint);
            // For example, with starMark 3.4 the circles at i = 0..2 give 1 and fill completely, i
            // = 3 gives 0.4 and fills its left 40 %, and i = 4 gives -0.6 and gets no colour.
            float filled = Math.min(1f, starMark - i);
            if (filled > 0) {
                paint.setColor(Color.parseColor("#F5A623"));
                // The clip is saved and restored so it does not carry over to the next circle.
                canvas.save();
                canvas.clipRect(cx - radius, 0, cx - radius + starSize * filled, starSize);
                canvas.drawCircle(cx, radius, radius, paint);
                canvas.restore();
            }
        }
    }
}

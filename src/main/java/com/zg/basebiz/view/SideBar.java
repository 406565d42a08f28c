/*
 * The 28 LETTERS are drawn in rows of equal height, and a touch's y is mapped to a row index.
 * dispatchTouchEvent handles every touch itself: while the finger is down, moving into a new row
 * sets choose, calls the listener, updates the dialog text and redraws with that row highlighted;
 * up or cancel clears choose and hides the dialog. The listener is called only when the row
 * changes, not on every move.
 */
package com.zg.basebiz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zg.common.util.Tools;

/**
 * 右侧字母导航栏: "全部", A-Z and "#" drawn top to bottom. Touching or sliding over it reports the
 * letter under the finger and shows it in the given TextView until the finger lifts.
 */
public class SideBar extends View {

    /**
     * Row index equals array index, so this order is both the drawing order and the text passed to
     * the listener.
     */
    public static final String[] LETTERS = {"全部", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * Index of the highlighted row, or -1 when no finger is down.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView mTextDialog;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextView(TextView textDialog) {
        this.mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // Integer division leaves height % 28 px unused at the bottom, e.g. a height of 600 gives
        // 21 px rows and 588 px used.
        int singleHeight = getHeight() / LETTERS.length;
        paint.setTextSize(Tools.dp2px(11));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3B7CF6") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            float x = width / 2f - paint.measureText(LETTERS[i]) / 2;
            // Each entry's baseline sits on the bottom edge of its row.
            float y = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Example: y = 300 on a 600 px bar gives 300 / 600 * 28 = 14, which is "N". A touch just
        // above the top truncates to 0; touches farther out fall outside 0..27 and are skipped by
        // the range check below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Up and cancel are handled before the index check, so lifting the finger anywhere clears
        // the highlight and hides the dialog.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
            invalidate();
            return true;
        }
        if (index != choose && index >= 0 && index < LETTERS.length) {
            choose = index;
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(LETTERS[index]);
                mTextDialog.setVisibility(View.VISIBLE);
            }
            invalidate();
        }
        // Returning true for every event keeps the whole gesture on this view.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}

/*
 * Builds in code a vertical pair of text views: the body text, and a clickable toggle line under
 * it that starts hidden. setDesc resets to the unfolded state and then posts a check that runs
 * after the text has been laid out, because only then does getLineCount reflect the real wrapping.
 * Only that check folds the text to four lines and shows the toggle. onClick flips mExpanded,
 * swaps the line limit and the toggle label, and then tells the listener so a host can resize.
 */
package com.privelio.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text block that folds to COLLAPSED_LINES lines when it is longer, with a "展开"/"收起" switch
 * under it. The listener hears each change, so a host can re-measure its height.
 */
public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {

    private static final int COLLAPSED_LINES = 4;

    private final TextView mDescView;
    private final TextView mDescOpView;
    /**
     * True only after a toggle click has opened the text; setDesc resets it to false, so the first
     * click after new text always expands.
     */
    private boolean mExpanded = false;
    /**
     * May stay null; both branches of onClick check it before calling.
     */
    private OnClickDescOpListener mListener;

    public interface OnClickDescOpListener {
        /**
         * The text was folded back.
         */
        void packupFromDescOp();

        /**
         * The text was opened to full height.
         */
        void setHighFromDescOp();
    }

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mDescView = new TextView(context);
        mDescView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mDescView.setTextColor(Color.parseColor("#333333"));
        mDescView.setLineSpacing(0, 1.2f);
        addView(mDescView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mDescOpView = new TextView(context);
        mDescOpView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mDescOpView.setTextColor(Color.parseColor("#2F7BF6"));
        mDescOpView.setGravity(Gravity.END);
        mDescOpView.setOnClickListener(this);
        // Hidden by default so short text shows no toggle; only the posted check in setDesc makes
        // it visible.
        mDescOpView.setVisibility(GONE);
        LayoutParams opParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Converts 6dp to pixels for the screen density, for example 18 px at density 3.0.
        opParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        addView(mDescOpView, opParams);
    }

    public void setOnClickDescOpListener(OnClickDescOpListener listener) {
        mListener = listener;
    }

    /**
     * Shows the text unfolded first; once it is laid out, text longer than COLLAPSED_LINES folds
     * and the switch appears.
     */
    public void setDesc(CharSequence desc, TextView.BufferType bufferType) {
        mExpanded = false;
        // Lifts any earlier four-line limit so the posted check counts every line of the new text.
        mDescView.setMaxLines(Integer.MAX_VALUE);
        // Null is shown as empty text rather than passed on to setText.
        mDescView.setText(desc == null ? "" : desc, bufferType);
        // Hides a toggle left over from the previous text until the new text has been measured.
        mDescOpView.setVisibility(GONE);
        mDescView.post(new Runnable() {
            @Override
            public void run() {
                // Text with five or more lines folds to four; text of exactly four lines stays
                // open and gets no toggle.
                if (mDescView.getLineCount() > COLLAPSED_LINES) {
                    mDescView.setMaxLines(COLLAPSED_LINES);
                    mDescOpView.setText("展开");
                    mDescOpView.setVisibility(VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Reachable only while the toggle is visible, which setDesc allows only for text over four
        // lines.
        mExpanded = !mExpanded;
        if (mExpanded) {
            mDescView.setMaxLines(Integer.MAX_VALUE);
            mDescOpView.setText("收起");
            if (mListener != null) {
                mListener.setHighFromDescOp();
            }
        } else {
            mDescView.setMaxLines(COLLAPSED_LINES);
            mDescOpView.setText("展开");
            if (mListener != null) {
                mListener.packupFromDescOp();
            }
        }
    }
}

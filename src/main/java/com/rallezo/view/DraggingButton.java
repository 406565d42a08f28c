/*
 * Lets the whole view be dragged by translation while plain taps still click. Because
 * onInterceptTouchEvent claims every touch, onTouchEvent sees the full gesture. Down records the
 * raw screen point and the current translation. A move past the system touch slop switches to
 * dragging and cancels the superclass's pending press once; from then on, each move places the
 * view relative to the start. The up or cancel that ends a drag is swallowed, so no click fires. A
 * touch that never passes the slop goes to the superclass and clicks as usual.
 */
package com.rallezo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * 可拖动的悬浮按钮: a drag moves it inside its parent, a tap without moving still clicks it.
 */
public class DraggingButton extends RelativeLayout {
    /**
     * System distance in pixels that a finger may wander before the touch counts as a drag.
     */
    private final int touchSlop;
    private float downX, downY;
    private float startTranslationX, startTranslationY;
    private boolean dragging;

    public DraggingButton(Context context) {
        this(context, null);
    }

    public DraggingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The button is one touch target: its children never take the touch.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view moves under the finger, which
                // would skew view-local coordinates.
                downX = event.getRawX();
                downY = event.getRawY();
                // The starting translation, so that each move sets an absolute offset from it
                // instead of adding up deltas.
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Example: with a slop of 24 px, a move of dx 20 and dy 15 has a distance of 25
                // and starts the drag.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    // Cancels the pressed state and the pending click of the touch so far.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    moveTo(startTranslationX + dx, startTranslationY + dy);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Consumes the end of a drag so the superclass cannot turn it into a click.
                if (dragging) {
                    dragging = false;
                    return true;
                }
                break;
            default:
                break;
        }
        // Reached for down, for moves still inside the slop, and for the up of a tap.
        return super.onTouchEvent(event);
    }

    /**
     * Keeps the whole button inside its parent's bounds.
     */
    private void moveTo(float translationX, float translationY) {
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            // Clamps so the view's left edge stays between 0 and parent width minus view width;
            // for example, with left 100, right 200 and a parent 500 wide, translationX stays
            // within -100 to 300.
            translationX = Math.max(-getLeft(), Math.min(parent.getWidth() - getRight(), translationX));
            translationY = Math.max(-getTop(), Math.min(parent.getHeight() - getBottom(), translationY));
        }
        setTranslationX(translationX);
        setTranslationY(translationY);
    }
}

/*
 * Every global layout of the activity's decor view compares the visible window height with the
 * last one recorded: a drop of more than 200 px reports the keyboard as shown, a rise of more than
 * 200 px reports it as hidden, and each report passes the size of the change. setListener is the
 * only way in: it builds an instance, which registers itself on the view tree, and then attaches
 * the callback.
 */
package com.zg.basebiz.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard opens or closes, from the height of the window's visible part.
 */
public class SoftKeyBoardListener {

    /**
     * Changes of this many px or fewer are ignored and leave visibleHeight as it was.
     */
    private static final int KEYBOARD_MIN_HEIGHT = 200;

    private final View rootView;
    private int visibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            int height = rect.height();
            // The first layout only records the starting height; nothing is reported for it.
            if (visibleHeight == 0) {
                visibleHeight = height;
            } else if (visibleHeight - height > KEYBOARD_MIN_HEIGHT) {
                if (listener != null) {
                    listener.keyBoardShow(visibleHeight - height);
                }
                visibleHeight = height;
            } else if (height - visibleHeight > KEYBOARD_MIN_HEIGHT) {
                if (listener != null) {
                    listener.keyBoardHide(height - visibleHeight);
                }
                visibleHeight = height;
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The instance is kept alive only by the layout listener it registered, and each call adds
        // one more, so calling this twice for one activity reports every change twice.
        new SoftKeyBoardListener(activity).listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {

        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}

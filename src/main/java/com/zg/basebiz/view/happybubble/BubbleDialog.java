/*
 * A Dialog whose content is a FrameLayout bubble with a rounded background; callers put their view
 * in through setBubbleContentView and set options through setters that return this. The setters
 * only store values; show() applies them by measuring the bubble, reading the tapped view's place
 * on screen, and setting the window's x and y under top-start gravity so the bubble sits on the
 * chosen side with a gap. Setters must therefore run before show(). Without a clicked view only
 * the dim amount and top-start gravity are applied.
 */
package com.zg.basebiz.view.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.zg.common.util.Tools;

/**
 * A small dialog shown as a bubble beside the view that was tapped (above, below or to a side of
 * it), holding the content view it is given.
 */
public class BubbleDialog extends Dialog {

    public enum Position {
        LEFT, TOP, RIGHT, BOTTOM
    }

    /**
     * Root of the dialog's content; its padding is the space between the bubble's edge and the
     * content view.
     */
    private final FrameLayout bubble;
    /**
     * Kept as a field so setBubbleColor can change the colour after construction; the corner
     * radius is 6 dp.
     */
    private final GradientDrawable background = new GradientDrawable();
    private View contentView;
    private View clickedView;
    private Position position = Position.TOP;
    /**
     * Stored here and written to the window only in show().
     */
    private float dimAmount = 0.5f;
    /**
     * Stored in dp and turned into px in show().
     */
    private int offsetY;

    public BubbleDialog(Context context) {
        super(context);
        bubble = new FrameLayout(context);
        background.setColor(Color.WHITE);
        background.setCornerRadius(Tools.dp2px(6));
        bubble.setBackground(background);
        setBubblePadding(Tools.dp2px(8));
        setContentView(bubble);
    }

    public BubbleDialog setBubbleContentView(View view) {
        contentView = view;
        // Only one content view is held; the previous one is removed.
        bubble.removeAllViews();
        bubble.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public View getBubbleContentView() {
        return contentView;
    }

    public BubbleDialog setClickedView(View view) {
        clickedView = view;
        return this;
    }

    public BubbleDialog setPosition(Position position) {
        this.position = position;
        return this;
    }

    public BubbleDialog setBackgroundDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BubbleDialog setBubblePadding(int padding) {
        bubble.setPadding(padding, padding, padding, padding);
        return this;
    }

    public BubbleDialog setBubbleColor(int color) {
        background.setColor(color);
        return this;
    }

    /**
     * Distance in dp between the bubble and the tapped view.
     */
    public BubbleDialog setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the rounded bubble visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dimAmount;
            // Under TOP | START gravity, params.x and params.y are offsets from the top-left
            // corner, so positions read from views can be used directly.
            params.gravity = Gravity.TOP | Gravity.START;
            if (clickedView != null) {
                int[] location = new int[2];
                clickedView.getLocationOnScreen(location);
                Rect frame = new Rect();
                clickedView.getWindowVisibleDisplayFrame(frame);
                // Taking off the visible frame's top turns a screen y into one measured from the
                // top of the visible area, e.g. a view at screen y 500 with the frame starting at
                // 60 gives 440.
                location[1] -= frame.top;
                // The bubble is measured without limits so its natural size is known before the
                // window lays it out; TOP and LEFT need it.
                bubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int gap = Tools.dp2px(offsetY);
                // Example for TOP: a view at y 440, a bubble 120 px tall and a gap of 8 px give y
                // = 312, so the bubble's bottom is 8 px above the view. LEFT and RIGHT line up the
                // tops of the bubble and the view; the default branch is RIGHT.
                switch (position) {
                    case TOP:
                        params.x = location[0];
                        params.y = location[1] - bubble.getMeasuredHeight() - gap;
                        break;
                    case BOTTOM:
                        params.x = location[0];
                        params.y = location[1] + clickedView.getHeight() + gap;
                        break;
                    case LEFT:
                        params.x = location[0] - bubble.getMeasuredWidth() - gap;
                        params.y = location[1];
                        break;
                    default:
                        params.x = location[0] + clickedView.getWidth() + gap;
                        params.y = location[1];
                        break;
                }
            }
            // The attributes are written before super.show() so the window first appears in its
            // final place.
            window.setAttributes(params);
        }
        super.show();
    }
}

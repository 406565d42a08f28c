// Stand-in for the XPopup library's BubbleAttachPopupView (not served by any registry): a popup on a rounded
// bubble background; the arrow is not drawn, its height only pads the top.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

public abstract class BubbleAttachPopupView extends BasePopupView {
    private final GradientDrawable bubble = new GradientDrawable();

    public BubbleAttachPopupView(Context context) {
        super(context);
        bubble.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        setBackground(bubble);
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubble.setColor(color);
        return this;
    }

    public BubbleAttachPopupView setArrowWidth(int width) {
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        setPadding(0, height, 0, 0);
        return this;
    }

    public BubbleAttachPopupView setArrowRadius(int radius) {
        return this;
    }
}

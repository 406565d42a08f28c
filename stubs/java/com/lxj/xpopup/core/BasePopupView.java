// Stand-in for the XPopup library's BasePopupView (not served by any registry): inflates the subclass's layout
// once and shows it in a PopupWindow below the anchor view.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * onCreate runs only on the first show, and the inflated layout is kept. With destroyOnDismiss,
 * only the PopupWindow is dropped and then rebuilt on the next show. Unlike XPopup, there is no
 * show or dismiss animation.
 */
public abstract class BasePopupView extends FrameLayout {
    private View atView;
    private int offsetX;
    private int offsetY;
    private boolean destroyOnDismiss;
    private boolean created;
    private PopupWindow window;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /** Called once, after the layout is inflated and before the popup is first shown. */
    protected void onCreate() {
    }

    public void setup(View atView, int offsetX, int offsetY, boolean destroyOnDismiss) {
        this.atView = atView;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.destroyOnDismiss = destroyOnDismiss;
    }

    public BasePopupView show() {
        if (!created) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            created = true;
            onCreate();
        }
        if (window == null) {
            window = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setOnDismissListener(() -> {
                if (destroyOnDismiss) {
                    window = null;
                }
            });
        }
        if (atView != null) {
            window.showAsDropDown(atView, offsetX, offsetY);
        } else if (getContext() instanceof Activity) {
            View root = ((Activity) getContext()).getWindow().getDecorView();
            window.showAtLocation(root, Gravity.CENTER, offsetX, offsetY);
        }
        return this;
    }

    public void dismiss() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }
}

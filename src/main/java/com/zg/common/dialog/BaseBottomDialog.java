package com.zg.common.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import com.zg.common.dialog.core.BaseBindingDialogFragment;
import com.zg.common.library.R;

/**
 * A full-width dialog at the bottom of the screen; its layout draws its own background.
 */
public abstract class BaseBottomDialog<T extends ViewDataBinding> extends BaseBindingDialogFragment<T> {

    @Override
    public int gravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getDialogStyle() {
        return R.style.BaseBottomDialogStyle;
    }

    @Override
    public int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void dialogInit() {
        super.dialogInit();
        setDefaultBackground();
    }

    /**
     * Clears the window background, so only the layout's own background shows.
     */
    protected void setDefaultBackground() {
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}

/*
 * Centers a data-binding dialog and fixes its gravity and style for every subclass. Each time the
 * base class sizes the window, on start and on configuration change, it then applies a white
 * rounded background.
 */
package com.zg.common.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import com.zg.common.dialog.core.BaseBindingDialogFragment;
import com.zg.common.library.R;
import com.zg.common.util.ResourceUtils;

public abstract class BaseCenterDialog<T extends ViewDataBinding> extends BaseBindingDialogFragment<T> {

    @Override
    public int gravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getDialogStyle() {
        return R.style.BaseCenterDialogStyle;
    }

    @Override
    protected void dialogInit() {
        super.dialogInit();
        setDefaultBackground();
    }

    /**
     * Skipped only when both width and height are MATCH_PARENT. With the defaults (WRAP_CONTENT
     * height, four fifths of the screen width) the background is set. Subclasses can override this
     * to use no background.
     */
    protected void setDefaultBackground() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null &&
                    (getHeight() != WindowManager.LayoutParams.MATCH_PARENT ||
                    getWidth() != WindowManager.LayoutParams.MATCH_PARENT)) {
                window.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_dialog_center_white_8dp));
            }
        }
    }
}

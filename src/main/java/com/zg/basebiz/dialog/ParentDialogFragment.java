package com.zg.basebiz.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's bottom dialogs: a full-width window at the bottom of the screen, as high as
 * setDialogHeight() says, over a transparent background. Subclasses inflate their own view.
 */
public abstract class ParentDialogFragment extends DialogFragment {

    protected Activity mActivity;

    protected abstract int setFragmentViewId();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected int setDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, setDialogHeight());
            window.setGravity(Gravity.BOTTOM);
        }
    }
}

/*
 * Shows a centered loading dialog whose image plays a frame animation from view creation until the
 * view is destroyed. newDialog puts the given title into the arguments under "loading_title".
 */
package com.zg.common.dialog.biz;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.zg.common.dialog.BaseCenterDialog;
import com.zg.common.library.R;
import com.zg.common.library.databinding.LoadingDialogBinding;
import com.zg.common.util.ResourceUtils;

public class ZgDriverLoading extends BaseCenterDialog<LoadingDialogBinding> {

    public static ZgDriverLoading newDialog(String title) {
        ZgDriverLoading dialog = new ZgDriverLoading();
        Bundle bundle = new Bundle();
        bundle.putString("loading_title", title);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Left empty so the window does not get the parent class's white rounded background.
     */
    @Override
    protected void setDefaultBackground() {
    }

    @Override
    public int bindLayout() {
        return R.layout.loading_dialog;
    }

    @Override
    protected void dialogBusiness(@NonNull View view) {
        // The cast requires the drawable resource to be an animation list. The animation is
        // started before it is set on the image.
        AnimationDrawable rocketAnimation = (AnimationDrawable) ResourceUtils.getDrawable(R.drawable.loader_animation);
        rocketAnimation.start();
        mBinding.ivAnim.setImageDrawable(rocketAnimation);
    }

    /**
     * Stops the animation while the binding still holds the image, before the base class tears
     * down the view.
     */
    @Override
    public void onDestroyView() {
        Drawable drawable = mBinding.ivAnim.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
        mBinding.ivAnim.clearAnimation();
        super.onDestroyView();
    }
}

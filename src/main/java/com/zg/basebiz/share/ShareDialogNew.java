/*
 * Bottom dialog with three share targets and a cancel action; showShare builds it, attaches the
 * caller's listener and shows it. Each share row tells the listener, if one is set, which target
 * was chosen and then dismisses. Taps on the content view or the cancel text only dismiss, and
 * taps outside do not cancel it.
 */
package com.zg.basebiz.share;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.basebiz.R;
import com.zg.basebiz.databinding.DialogShareNewBinding;
import com.zg.common.dialog.BaseBottomDialog;
import com.zg.common.util.SingleClickListener;

/**
 * description 分享弹窗
 */
public class ShareDialogNew extends BaseBottomDialog<DialogShareNewBinding> {
    /**
     * Read at click time, so when it is null a share tap only closes the dialog.
     */
    private OnShareDialogClickListener shareDialogClickListener;

    public void setShareDialogClickListener(OnShareDialogClickListener shareDialogClickListener) {
        this.shareDialogClickListener = shareDialogClickListener;
    }

    public static void showShare(FragmentManager manager, OnShareDialogClickListener shareDialogClickListener) {
        ShareDialogNew shareDialog = new ShareDialogNew();
        shareDialog.setShareDialogClickListener(shareDialogClickListener);
        shareDialog.show(manager);
    }

    @Override
    public boolean getCancelOutside() {
        return false;
    }

    /**
     * Overrides the base hook with an empty body, so no default background step runs for this
     * dialog.
     */
    @Override
    protected void setDefaultBackground() {

    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_share_new;
    }

    @Override
    protected void dialogBusiness(@NonNull View view) {
        mBinding.viewContent.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });
        mBinding.tvShareCancel.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });

        // The cast makes the lambda a SingleClickListener, so that type's click handling applies
        // to the three share rows but not to the two dismiss-only views.
        mBinding.llShareQq.setOnClickListener((SingleClickListener) v -> {
            if (shareDialogClickListener != null) {
                shareDialogClickListener.onQQClick();
            }
            dismiss();
        });
        mBinding.llShareWechat.setOnClickListener((SingleClickListener) v -> {
            if (shareDialogClickListener != null) {
                shareDialogClickListener.onWeixinClick();
            }
            dismiss();
        });
        mBinding.llShareWechatCircle.setOnClickListener((SingleClickListener) v -> {
            if (shareDialogClickListener != null) {
                shareDialogClickListener.onWeixinCicleClick();
            }
            dismiss();
        });

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnShareDialogClickListener {
        void onWeixinClick();

        void onWeixinCicleClick();

        void onQQClick();
    }
}

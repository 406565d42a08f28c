/*
 * Bottom sheet that offers camera, gallery and cancel, but only obtains the needed runtime
 * permissions and then hands the choice to an OnClickTakePhotoListener; it does not take or pick
 * photos itself. The "type" argument decides whether a sample image is shown. Each action requests
 * permissions through RxPermissions, keeps the subscription in disposable, and closes the sheet
 * after every outcome, and onDestroyView disposes the latest subscription. A denial that can no
 * longer be asked again leads to a SimpleMsgDialog pointing to the app settings.
 */
package com.zg.basebiz.dialog;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zg.basebiz.R;
import com.zg.basebiz.databinding.DialogFragmentTakePhotoOldBinding;
import com.zg.common.dialog.BaseBottomDialog;
import com.zg.common.dialog.biz.SimpleMsgDialog;
import com.zg.common.util.IntentActionUtils;
import com.zg.common.util.ResourceUtils;
import com.zg.common.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public class PhotoDialogFragment extends BaseBottomDialog<DialogFragmentTakePhotoOldBinding> {

    private Disposable disposable;

    private OnClickTakePhotoListener onClickTakePhotoListener = null;



    /**
     * Returns this so the call can be chained, e.g.
     * newInstance(26).setOnTakePhotoListener(listener).
     */
    public PhotoDialogFragment setOnTakePhotoListener(OnClickTakePhotoListener listener) {
        this.onClickTakePhotoListener = listener;
        return this;
    }

    /**
     * -1 is treated like every value other than 26, so no sample image is shown.
     */
    public static PhotoDialogFragment newInstance() {
        return newInstance(-1);
    }

    /**
     * @param type -1：展示拍照、相册   26：展示拍照、相册、照片示例
     * @return
     */
    public static PhotoDialogFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        PhotoDialogFragment newsDialogFragment = new PhotoDialogFragment();
        newsDialogFragment.setArguments(args);
        return newsDialogFragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_fragment_take_photo_old;
    }

    @Override
    protected void setDefaultBackground() {
        //不需要修改背景
    }

    @Override
    protected void dialogBusiness(@NonNull View view) {

        RxPermissions rxPermissions = new RxPermissions(this);

        ImageView mImageView = mBinding.ivImageview;
        // Falls back to -1 when there are no arguments, the same value newInstance() stores.
        int type = -1;
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        // Only 26 shows the sample; any other value, including -1, hides the image with GONE so it
        // takes no space in the sheet.
        if (type == 26) {
            //行驶证的行业使用照片示例
            mImageView.setVisibility(View.VISIBLE);
            mImageView.setImageResource(R.mipmap.sample_driver_licence);
        } else {
            mImageView.setVisibility(View.GONE);//其余行业不展示照片示例
        }
        //点击拍照
        mBinding.tvTakePhoto.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // requestEachCombined emits one merged result for all three permissions: granted only
            // when every one is granted, shouldShowRequestPermissionRationale when at least one
            // denial can still be asked again, and neither when a denial is final.
            disposable = rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            // All permissions are granted !
                            if (onClickTakePhotoListener != null) {
                                onClickTakePhotoListener.cameraPhoto();
                            }

                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // At least one denied permission without ask never again
                            ToastUtils.toast(ResourceUtils.getString(R.string.permissions_takephoto_store));
                        } else {
                            // At least one denied permission with ask never again
                            // Need to go to the settings
                            tipsDialog(ResourceUtils.getString(R.string.permissions_takephoto_store));
                        }
                        // The sheet closes after every outcome, including a grant; the listener
                        // runs first, while the fragment is still attached.
                        dismiss();
                    });
        });

        //检查照片
        mBinding.tvCheckPhoto.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The gallery path asks only for read storage, so its toast and prompt use the
            // storage-only string.
            disposable = rxPermissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            // All permissions are granted !
                            if (onClickTakePhotoListener != null) {
                                onClickTakePhotoListener.galleryPhoto();
                            }

                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // At least one denied permission without ask never again
                            ToastUtils.toast(ResourceUtils.getString(R.string.permissions_store));
                        } else {
                            // At least one denied permission with ask never again
                            // Need to go to the settings
                            tipsDialog(ResourceUtils.getString(R.string.permissions_store));
                        }
                        dismiss();
                    });
        });

        //取消
        mBinding.tvCancel.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });
    }

    /**
     * 权限提示弹窗
     *
     * @param msg
     */
    private void tipsDialog(String msg) {
        // The prompt needs the activity's fragment manager; when the fragment is detached nothing
        // is shown.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The prompt cannot be cancelled by back or an outside touch, so the user must press one
        // of its two buttons; the negative one has no action of its own.
        new SimpleMsgDialog()
                .setTitle("温馨提示")
                .setMessage(msg)
                .setNegative("残忍拒绝", null)
                .setPositive("去打开权限", fragment -> {
                    fragment.dismiss();
                    IntentActionUtils.go2AppDetailSettings();
                })
                .setDialogCancelable(false)
                .show(activity.getSupportFragmentManager());
    }

    @Override
    public void onDestroyView() {
        // Only the last subscription is held, since each click overwrites the field; disposing it
        // stops a pending result from reaching a view that is already gone.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
    }

    public interface OnClickTakePhotoListener {

        void cameraPhoto();

        void galleryPhoto();
    }
}

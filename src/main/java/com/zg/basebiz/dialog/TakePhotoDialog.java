/*
 * Bottom sheet that obtains photos itself, through the camera or a Matisse gallery picker,
 * compresses them with Luban and delivers the files to an OnTakePhotoListener as a list. Each
 * button first requests permissions through RxPermissions; on a grant the camera or picker is
 * started for a result, otherwise a toast or the settings prompt is shown and the sheet closes.
 * onActivityResult finishes the flow: the 122 branch rebuilds the camera file from localImageName,
 * which survives recreation through the saved state, and the 125 branch waits until every picked
 * path has either compressed or failed. The sheet is dismissed after the callback, after a
 * cancelled result or after a denied permission.
 */
package com.zg.basebiz.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zg.basebiz.R;
import com.zg.basebiz.databinding.DialogTakePhotoBinding;
import com.zg.common.dialog.BaseBottomDialog;
import com.zg.common.dialog.biz.SimpleMsgDialog;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.IntentActionUtils;
import com.zg.common.util.ResourceUtils;
import com.zg.common.util.ToastUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class TakePhotoDialog extends BaseBottomDialog<DialogTakePhotoBinding> {
    /**
     * Key under which newInstance stores the picker's maximum selection count.
     */
    private static final String BUNDLE_MAX_SELECT_TAG = "bundle_max_select_tag";
    /**
     * Key for localImageName in the saved instance state, so the camera file can still be found if
     * the fragment is recreated while another app is in front.
     */
    private static final String BUNDLE_IMAGE_NAME_TAG = "bundle_image_name_tag";

    private Disposable disposable;
    /**
     * Holds only the file name; the directory is always IntentActionUtils.CACHE_DIR_NAME.
     */
    private String localImageName;

    /**
     * Null-checked at every use; with no listener set, results are still compressed but nothing is
     * delivered.
     */
    private OnTakePhotoListener onTakePhotoListener = null;



    public TakePhotoDialog setOnTakePhotoListener(OnTakePhotoListener listener) {
        this.onTakePhotoListener = listener;
        return this;
    }

    /**
     * imageCount becomes the picker's maxSelectable; values below 1 are raised to 1 in
     * openGallery.
     */
    public static TakePhotoDialog newInstance(int imageCount) {
        TakePhotoDialog dialog = new TakePhotoDialog();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_MAX_SELECT_TAG, imageCount);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the name written by onSaveInstanceState, so a camera result handled after
        // recreation still points at the photo just taken.
        if (savedInstanceState != null) {
            localImageName = savedInstanceState.getString(BUNDLE_IMAGE_NAME_TAG);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(BUNDLE_IMAGE_NAME_TAG, localImageName);
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_take_photo;
    }


    @Override
    protected void dialogBusiness(@NonNull View view) {

        //点击拍照
        mBinding.tvTakePhoto.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // A new RxPermissions is built per click; the merged result is granted only if all
            // four permissions are granted.
            disposable = new RxPermissions(this)
                    .requestEachCombined(Manifest.permission.CAMERA,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        // On a grant the sheet stays open, unlike the denial branches, because
                        // onActivityResult dismisses it once the camera or picker returns.
                        if (permission.granted) {
                            // All permissions are granted !
                            takePhoto();

                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // At least one denied permission without ask never again
                            ToastUtils.toast(ResourceUtils.getString(R.string.permissions_takephoto_store));
                            // Denied while a rationale may still be shown, meaning the user can be
                            // asked again, so a toast is enough.
                            dismiss();
                        } else {
                            // At least one denied permission with ask never again
                            // Need to go to the settings
                            tipsDialog(ResourceUtils.getString(R.string.permissions_takephoto_store));
                            // Denied with no rationale, taken as a final denial: the settings
                            // prompt is shown on the activity's fragment manager, so it outlives
                            // this sheet.
                            dismiss();
                        }
                    });
        });

        //检查照片
        mBinding.tvCheckPhoto.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Picking from the gallery needs only read storage.
            disposable = new RxPermissions(this)
                    .requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            // All permissions are granted !
                            openGallery();

                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // At least one denied permission without ask never again
                            ToastUtils.toast(ResourceUtils.getString(R.string.permissions_store));
                            dismiss();
                        } else {
                            // At least one denied permission with ask never again
                            // Need to go to the settings
                            tipsDialog(ResourceUtils.getString(R.string.permissions_store));
                            dismiss();
                        }
                    });
        });

        //取消
        mBinding.tvCancel.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // Named by the current time in milliseconds, for example "1234567890123.jpg". The name
        // lives in this field and the saved instance state, and the request code 122 branch of onActivityResult rebuilds
        // the file from it inside CACHE_DIR_NAME.
        localImageName = System.currentTimeMillis() + ".jpg";
        IntentActionUtils.takePhoto(this, localImageName);

    }

    /**
     * @description: 打开相册
     */
    private void openGallery() {
        // Falls back to one image when there are no arguments.
        int maxCount = 1;
        if (getArguments() != null) {
            maxCount = getArguments().getInt(BUNDLE_MAX_SELECT_TAG);
        }
        // A stored 0 or negative count still allows one image; e.g. newInstance(0) picks 1,
        // newInstance(9) picks up to 9.
        maxCount = Math.max(maxCount, 1);
        // Images only, numbered selection, no camera tile, portrait only; forResult(125) pairs
        // with the 125 branch of onActivityResult.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .autoHideToolbarOnSingleTap(true)
                .spanCount(4)
                .capture(false)
                .captureStrategy(new CaptureStrategy(false, IntentActionUtils.getFileProviderPath()))
                .maxSelectable(maxCount)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .theme(R.style.Matisse_Zhihu)
                .forResult(125);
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
        // Disposes the latest permission subscription so its result does not act on a sheet whose
        // view is gone.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as the user backing out of the camera or picker,
        // closes the sheet with a toast and never calls the listener.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 122) {
                // The photo is looked up under the name chosen in takePhoto; the compressed copy
                // is written into the same directory.
                File fileSystem = new File(IntentActionUtils.CACHE_DIR_NAME, localImageName);
                // ignoreBy(100) makes Luban leave files under 100 KB as they are, and the filter
                // accepts any non-empty path.
                Luban.with(getContext())
                        .load(fileSystem)
                        .ignoreBy(100)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                return !TextUtils.isEmpty(path);
                            }
                        })
                        .setTargetDir(IntentActionUtils.CACHE_DIR_NAME)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // The single compressed file is wrapped in a one-element list, the
                                // same shape the picker path delivers.
                                if (onTakePhotoListener != null) {
                                    onTakePhotoListener.onTake(CollectionUtils.newList(file));
                                }
                                TakePhotoDialog.this.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the original, uncompressed file is delivered instead,
                                // so the caller still gets a photo; here the sheet is dismissed
                                // before the callback, unlike onSuccess.
                                TakePhotoDialog.this.dismiss();
                                ToastUtils.debugToast("处理图片出错！直接返回原图");
                                if (onTakePhotoListener != null) {
                                    onTakePhotoListener.onTake(CollectionUtils.newList(fileSystem));
                                }

                            }
                        })
                        .launch();
            } else if (requestCode == 125) {
                // Captured by the anonymous listener below and filled as each compression
                // succeeds.
                ArrayList<File> loadImageFileList = new ArrayList<>();
                // A one-element array because an anonymous class can only capture effectively
                // final locals, yet this count has to change.
                final int[] failedCount = {0};
                // Paths of the images chosen in the picker.
                List<String> pathList = Matisse.obtainPathResult(data);
                // With a null or empty path list nothing is compressed and no callback is made.
                if (CollectionUtils.isNotEmpty(pathList)) {
                    Luban.with(getContext())
                            .load(pathList)
                            .ignoreBy(100)
                            .setTargetDir(IntentActionUtils.CACHE_DIR_NAME)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    loadImageFileList.add(file);
                                    // 全部压缩完成后统一回调
                                    if (pathList.size() == loadImageFileList.size() + failedCount[0]) {
                                        // Completion is reached when successes plus failures equal
                                        // the number of paths; e.g. 3 paths with 2 successes and 1
                                        // failure call back once, with 2 files.
                                        if (onTakePhotoListener != null) {
                                            onTakePhotoListener.onTake(loadImageFileList);
                                        }
                                        TakePhotoDialog.this.dismiss();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed image is counted and left out, so the delivered
                                    // list can hold fewer files than were picked, or none at all.
                                    failedCount[0]++;
                                    ToastUtils.debugToast("处理图片出错！");
                                    if (pathList.size() == loadImageFileList.size() + failedCount[0]) {
                                        if (onTakePhotoListener != null) {
                                            onTakePhotoListener.onTake(loadImageFileList);
                                        }
                                        TakePhotoDialog.this.dismiss();
                                    }
                                }
                            }).launch();
                }
            }
        } else {
            dismiss();
            ToastUtils.toast("获取数据出错，请稍后再试~");
        }
    }

    /**
     * An empty override with no super call, so the base class step for the background does nothing
     * here.
     */
    @Override
    protected void setDefaultBackground() {
    }

    public interface OnTakePhotoListener {

        /**
         * Called once per finished result: one file from the camera, or the compressed picker
         * files.
         */
        void onTake(List<File> photos);
    }
}

/*
 * Shows the full-screen, non-cancelable upgrade dialog and hands the downloaded APK to the
 * installer. dialogBusiness reads the serialized ResponseLoginBean stored under "update_info",
 * builds an UpdateViewModel through its factory and binds it to the layout. initObserve then wires
 * three LiveData streams: dismissOb closes the dialog, downloadPercent updates the percent text
 * and bar, and a SUCCESS downloadStatus passes viewModel.apkFile to openAPKFile. On Android 8+
 * without install permission, openAPKFile opens the unknown-sources settings page with request
 * code 7, and onActivityResult installs the same file when that request returns.
 */
package com.zg.basebiz.view.upgrade;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.zg.basebiz.R;
import com.zg.basebiz.bean.ResponseLoginBean;
import com.zg.basebiz.databinding.DialogVersionNew3Binding;
import com.zg.common.CommonApp;
import com.zg.common.PageStatus;
import com.zg.common.dialog.BaseCenterDialog;
import com.zg.common.util.IntentActionUtils;
import com.zg.common.util.ToastUtils;

import java.io.File;
import java.text.NumberFormat;

/**
 * @Description APP升级弹窗
 */
public class UpdateDialog extends BaseCenterDialog<DialogVersionNew3Binding> {

    private UpdateViewModel viewModel;
    private NumberFormat numberFormat;

    @Override
    public int bindLayout() {
        return R.layout.dialog_version_new3;
    }


    @Override
    protected void dialogBusiness(@NonNull View view) {
        Bundle bundle = getArguments();
        // Without arguments nothing is bound and viewModel stays null, so the observers are never
        // registered.
        if(bundle==null) {
            return;
        }
        setCancelable(false);
        ResponseLoginBean updateBean = (ResponseLoginBean) bundle.getSerializable("update_info");
        // A factory is needed because UpdateViewModel has no no-arg constructor; scoping the
        // provider to this dialog keeps one view model per dialog instance.
        ViewModelProvider viewModelProvider = new ViewModelProvider(UpdateDialog.this, new UpdateViewModel.UpdateViewModelFactory(updateBean));
        viewModel = viewModelProvider.get(UpdateViewModel.class);
        mBinding.setViewModel(viewModel);
        mBinding.dialogVersionContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Percent formatter with at least two decimals, e.g. a fraction of 0.4567 is shown as
        // 45.67%.
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        initObserve();
    }

    @Override
    public int getHeight() {
        return RelativeLayout.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getWidth() {
        return RelativeLayout.LayoutParams.MATCH_PARENT;
    }

    private void initObserve() {
        // Any non-null value closes the dialog; UpdateViewModel.dismiss posts "cancel".
        viewModel.dismissOb.observe(this, o->{
            if(o!=null){
                dismiss();
            }
        });
        viewModel.downloadPercent.observe(this, progress->{
            mBinding.textDownProgress.setText(numberFormat.format(progress));
            // The bar uses 10000 steps so the two percent decimals show, e.g. 0.4567 * 10000 =
            // 4567.
            mBinding.updateProgressBar.setMax(10000);
            mBinding.updateProgressBar.setProgress((int)(progress*10000));
        });
        viewModel.downloadStatus.observe(this, s->{
            // Only SUCCESS starts installation; apkFile was assigned in doDownload before the
            // request was sent.
            if(s == PageStatus.SUCCESS){
                openAPKFile(viewModel.apkFile);
            }
        });
    }

    public void openAPKFile(@NonNull File f) {
        // The Application context is not an activity, so the view intent needs
        // FLAG_ACTIVITY_NEW_TASK.
        Context context = CommonApp.getApp();
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 从Application上下文启动，需要新任务栈
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(FileProvider.getUriForFile(context, IntentActionUtils.getFileProviderPath(), f), "application/vnd.android.package-archive");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On Android 8+, installing an APK needs the per-app unknown-sources
                    // permission granted by the user.
                    boolean haveInstallPermission = context.getPackageManager().canRequestPackageInstalls();
                    if (!haveInstallPermission) {
                        ToastUtils.toast("请打开应用安装");
                        //开启安装未知应用权限页面
                        Uri packageUri = Uri.parse("package:" + context.getPackageName());
                        Intent intent4 = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                        // Request code 7 is matched in onActivityResult; returning here leaves
                        // installation to that callback.
                        startActivityForResult(intent4,7);
                        return;
                    }
                }
            } else {
                intent.setDataAndType(Uri.fromFile(f), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The installer is started only if some activity handles the intent, which avoids
            // ActivityNotFoundException.
            if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                context.startActivity(intent);
            }
        } catch (Throwable e) {
            // Any failure is only printed; the dialog stays open.
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs for any result code; installation then goes through IntentActionUtils instead
        // of openAPKFile, and the dialog is closed.
        if(requestCode == 7){
            IntentActionUtils.installAPK(viewModel.apkFile);
            dismiss();
        }
    }
}

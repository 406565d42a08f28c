/*
 * Adds permission-result handling, a restyled title bar, a single tracked loading dialog and
 * tap-outside keyboard hiding on top of CommonActivity. CommonActivity.onCreate calls initViews,
 * where the permission list may be widened, and the initTitleBar and initTitleStatusBarPlaceholder
 * overrides, which restyle the views the parent builds. A denied result for request code 0 opens a
 * non-cancelable dialog that either finishes the activity or opens this app's system settings
 * page. finish dismisses any loading dialog before the parent hides the keyboard and finishes.
 */
package com.zg.common;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.common.dialog.biz.ZgDriverLoading;
import com.zg.common.library.R;
import com.zg.common.util.ExceptionUtils;
import com.zg.common.util.KeyboardUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.MyEditTextChange;

public abstract class BaseActivity extends CommonActivity {

    /**
     * Only permission results carrying this request code are checked in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSON_REQUESTCODE = 0;
    /**
     * Cleared once a denied result for request code 0 has opened the missing-permission dialog.
     */
    protected boolean isNeedCheck = true;
    private static final String BACKGROUND_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION";
    /**
     * Default five-entry list; initViews may replace the whole array with a six-entry one, so
     * reads before onCreate see only these five.
     */
    protected String[] needLocationPermissions = { //默认不申请后台定位权限
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Runs from CommonActivity.onCreate after the layout shell exists. The check needs both the
     * device and the app's targetSdkVersion above P (API 28): a device at API 29 running an app
     * that targets 28 keeps the five-entry list. Subclasses overriding this must call super to get
     * the widened list.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        /**
         * 当系统为Android 10时，需要注册后台定位权限
         */
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P
            && getApplicationContext().getApplicationInfo().targetSdkVersion > android.os.Build.VERSION_CODES.P) {
            needLocationPermissions = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    BACKGROUND_LOCATION_PERMISSION
            };
        }
    }

    /**
     * Returns false at the first entry that is not PERMISSION_GRANTED; an empty array never enters
     * the loop and yields true.
     */
    private boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSON_REQUESTCODE) {
            // One denied permission is enough to show the dialog.
            if (!verifyPermissions(grantResults)) {
                showMissingPermissionDialog();
                isNeedCheck = false;
            }
        }

    }

    /**
     * setCancelable(false) blocks back press and outside taps, so the user leaves only through
     * cancel, which finishes this activity, or setting, which opens system settings.
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);

        // 拒绝, 退出应用
        builder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.lambdaOnDialogClick(dialog, which);
                        finish();
                    }
                });

        builder.setPositiveButton(R.string.setting,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.lambdaOnDialogClick(dialog, which);
                        startAppSettings();
                    }
                });

        builder.setCancelable(false);

        AlertDialog dialog = builder.show();
        VdsAgent.showAlertDialogBuilder(builder, dialog);
    }

    // 启动应用的设置
    private void startAppSettings() {
        // The package: URI opens the details page of this app in particular.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * super must run first because CommonActivity.initTitleBar creates mTitleBar; these lines only
     * recolor it and change the back icon.
     */
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mTitleBar.setActionTextColor(getResources().getColor(R.color.title_blue));
        mTitleBar.setTitleColor(getResources().getColor(R.color.title_black));
        mTitleBar.setLeftImageResource(R.mipmap.back_grey);
    }

    /**
     * Reached only when isShowTitleBar is false and isShowTintStatusBar is true; keeps the
     * parent's view and its titlebar id and only sets its background.
     */
    @Override
    protected View initTitleStatusBarPlaceholder() {
        View view = super.initTitleStatusBarPlaceholder();
        view.setBackgroundResource(R.color.bc4);
        return view;
    }

    private ZgDriverLoading mLoadingDialog;

    /**
     * Any dialog still tracked is dismissed before the new one replaces the reference, so repeated
     * calls never leave two dialogs under one field.
     */
    protected void showLoadingDialog(Context context, String message) {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = ZgDriverLoading.newDialog(message);
        mLoadingDialog.show(getSupportFragmentManager());
    }

    public void showDefaultLoadingDialog() {
        showLoadingDialog(this, "加载中...");
    }

    /**
     * Exceptions from dismiss are recorded and swallowed so callers such as finish continue; the
     * reference stays set if dismiss throws.
     */
    protected void dismissLoadingDialog() {
        try {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
        } catch (Exception e) {
            ExceptionUtils.record(e);
        }
    }

    @Override
    public void finish() {
        dismissLoadingDialog();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down is checked; the event is always passed on to super, so the touched view
        // still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    protected void hideKeyboard() {
        KeyboardUtils.hideSoftInput(this);
    }


    /**
     * True only when the focused view is an EditText or MyEditTextChange and the touch lies
     * outside its screen bounds. Example: a field at (100, 200) sized 300 by 80 gives right 400
     * and bottom 280; a touch at (150, 250) returns false, one at (50, 250) true. Strict
     * comparisons make an edge touch count as outside; a null focus returns false.
     */
    protected boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText || v instanceof MyEditTextChange) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom);
        }
        return false;
    }

    public void showToast(String text) {
        ToastUtils.toast(text);
    }

    /**
     * The cast to E is unchecked and erased, so a wrong type fails at the caller's assignment
     * rather than inside this try; the catch only rethrows.
     */
    @SuppressWarnings("unchecked")
    @Deprecated
    protected final <E extends View> E getView(int id) {
        try {
            return (E) findViewById(id);
        } catch (ClassCastException ex) {
            throw ex;
        }
    }

}

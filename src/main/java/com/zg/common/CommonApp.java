/*
 * Holds the application instance in a static field, offers activities a start hook that runs once
 * until stopped, and runs onInit only in the app's main process. onCreate sets the static first,
 * then initialises ActivityUtils, the main-process check and toasts.
 */
package com.zg.common;

import android.app.ActivityManager;
import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.hjq.toast.ToastUtils;
import com.zg.common.util.ActivityUtils;

import java.util.List;

public class CommonApp extends MultiDexApplication {

    private static CommonApp sApp;
    private boolean mIsStarted;

    private static final String CONTRACT_ID = "CONTRACT_ID";

    @Override
    public void onCreate() {
        super.onCreate();

        sApp = this;
        ActivityUtils.init(this);
        init();

        ToastUtils.init(this);
    }

    /**
     * Null until onCreate has run.
     */
    public static CommonApp getApp() {

        return sApp;
    }

    /**
     * Repeat calls do nothing until stop clears the flag; stop calls onStop even when not started.
     */
    public final void start() {

        if (!mIsStarted) {
            mIsStarted = true;
            onStart();
        }
    }

    protected void onStart() {}

    public final void stop() {
        mIsStarted = false;
        onStop();
    }

    protected void onStop() {}

    private void init() {
        if (shouldInit()) {
            onInit();
        }
    }

    /**
     * 判断当前进程是否是App主进程
     */
    private boolean shouldInit() {
        // The main process is the one with this pid whose name equals the package name; other
        // processes of the app carry other names and skip onInit.
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    protected void onInit() {}
}

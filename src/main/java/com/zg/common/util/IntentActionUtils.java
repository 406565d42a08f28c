/*
 * Starts system screens and external apps for dialing, installing an APK, bringing this app to the
 * front, notification and app settings, taking a photo and picking one image. Methods with no
 * Activity or Fragment argument start from CommonApp.getApp(), so those intents carry
 * FLAG_ACTIVITY_NEW_TASK. takePhoto and getSingleGallery first ask for permissions through
 * RxPermissions. When camera access is permanently refused, takePhoto offers either
 * getSingleGallery or go2AppDetailSettings. Results reach the caller's onActivityResult under the
 * REQUEST_* codes declared here, which are the distinct values 7 and 121 to 125. CACHE_DIR_NAME is
 * computed when the class loads, so CommonApp.getApp() must already return the application by
 * then.
 */
package com.zg.common.util;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zg.common.CommonApp;
import com.zg.common.dialog.biz.SimpleMsgDialog;
import com.zg.common.library.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

/**
 * 打电话、安装app、启动相机等
 */
public class IntentActionUtils {

    /**
     * Holds only static members, so the private constructor keeps it from being instantiated.
     */
    private IntentActionUtils() {
    }

    /**
     * 打电话
     */
    public static void callPhone(String number) {
        // A blank number is stopped here with a toast, and no dial screen opens.
        if (StringUtils.isBlankStrict(number)) {
            ToastUtils.toast("电话号码不能为空");
            return;
        }
        try {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call, so no CALL_PHONE permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // The intent is started from the application context rather than an Activity, which
            // requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("tel:" + number));
            CommonApp.getApp().startActivity(intent);
        } catch (Exception e) {
            // Any failure to start the dialer, such as no app handling tel: URIs, ends in a toast
            // instead of a crash.
            ToastUtils.toast("拨号异常，请升级最新版本App");
        }
    }

    /***********************************安装相关******************************************/

    /**
     * 打开安装未知来源应用权限页面的请求码
     */
    public static final int REQUEST_CODE_APP_INSTALL = 7;

    /**
     * 安装前应先判断app是否有权限安装未知来源的app,如果没有，则需要跳转打开权限
     */
    public static void startInstallPermissionSettingActivity(Activity activity) {
        // The per-app unknown-sources screen exists only from API 26, so on older versions nothing
        // opens and no result under code 7 arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Uri packageURI = Uri.parse("package:" + activity.getPackageName());
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
            activity.startActivityForResult(intent, REQUEST_CODE_APP_INSTALL);
        }
    }

    /**
     * 安装apk
     */
    public static void installAPK(File fileApk) {
        // A missing file gets a toast and no installer is started.
        if (!fileApk.exists()) {
            ToastUtils.toast("apk不存在!");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String installPath = fileApk.getName();
        // Only the file name suffix is checked: "update.apk" goes on, while "update.zip" gets the
        // toast.
        if (installPath.endsWith(".apk")) {
            try {
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//版本适配.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    uri = FileProvider.getUriForFile(CommonApp.getApp(), getFileProviderPath(), fileApk);
                } else {
                    uri = Uri.fromFile(fileApk);
                }
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } catch (Exception e) {
                // getUriForFile throws when the file lies outside the provider's configured paths;
                // the error is only printed and the install is abandoned.
                e.printStackTrace();
                return;
            }
        } else {
            ToastUtils.toast("不是apk文件!");
            return;
        }
        // The start comes from the application context, which is why FLAG_ACTIVITY_NEW_TASK was
        // added above.
        CommonApp.getApp().startActivity(intent);
    }

    /***********************************应用前后台切换相关******************************************/

    /**
     * 将当前app切到前台
     */
    public static void bringToForeground() {
        Context context = CommonApp.getApp();
        ActivityManager activtyManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Takes up to 500 tasks. From API 21 this call returns mostly the caller's own tasks,
        // which is enough here because only this package's tasks are used.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activtyManager.getRunningTasks(500);
        for (int i = 0; i < runningTaskInfos.size(); i++) {
            ComponentName topActivity = runningTaskInfos.get(i).topActivity;
            // For each task whose top activity belongs to this package, that activity is started
            // again. REORDER_TO_FRONT moves the existing instance forward instead of creating a
            // new one.
            if (context.getPackageName().equals(topActivity.getPackageName())) {
                //借助上面代码知道哪个名称的Activity在前台显示，然后再包装一个意图启动一下
                final String className = topActivity.getClassName();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                try {
                    intent.setComponent(new ComponentName(context, Class.forName(className)));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 当前app是否正在前台显示
     */
    public static boolean isAppForeground() {
        // The instanceof check also returns false when getSystemService gives null.
        Object service = CommonApp.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        if (service instanceof ActivityManager) {
            ActivityManager activityManager = (ActivityManager) service;
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                    .getRunningAppProcesses();
            if (appProcesses == null || appProcesses.isEmpty()) {
                return false;
            }
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                // Only the first process at foreground importance decides the result. The app
                // counts as foreground only if that process name equals the package name, so a
                // process named with a ":" suffix yields false.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return appProcess.processName.equals(CommonApp.getApp().getPackageName());
                }
            }
        }
        return false;
    }

    /***********************************通知相关******************************************/

    /**
     * 打开通知设置页面的请求码
     */
    public static final int REQUEST_CODE_NOTIFICATION_SETTING = 121;

    /**
     * 是否开启通知功能
     *
     * @return 是否支持
     */
    public static boolean isNotificationEnabled() {
        // Reports the app-wide notification switch as seen by NotificationManagerCompat, not any
        // single channel.
        return NotificationManagerCompat.from(CommonApp.getApp()).areNotificationsEnabled();
    }

    /**
     * 跳转通知设置界面
     *
     * @param activityContext 使用activity.startActivityForResult
     */
    public static void go2NotificationSetting(Context activityContext) {
        // A null context falls back to the application, and then the result code 121 is never
        // delivered.
        if (activityContext == null) {
            activityContext = CommonApp.getApp();
        }
        String mPackage = activityContext.getApplicationContext().getPackageName();
        int mUid = activityContext.getApplicationInfo().uid;
        try {
            // From API 21 the app notification settings screen is opened. The documented
            // EXTRA_APP_PACKAGE is set only from API 26, while the plain "app_package" and
            // "app_uid" extras are added on every version from 21.
            if (Build.VERSION.SDK_INT >= 21) {
                Intent localIntent = new Intent();
                localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                if (Build.VERSION.SDK_INT >= 26) {
                    localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, mPackage);
                    localIntent.putExtra(Settings.EXTRA_CHANNEL_ID, mUid);
                }
                localIntent.putExtra("app_package", mPackage);
                localIntent.putExtra("app_uid", mUid);
                // This start carries no FLAG_ACTIVITY_NEW_TASK; if it throws, the catch below
                // falls back to the app detail page.
                activityContext.startActivity(localIntent);
            } else if (Build.VERSION.SDK_INT == 19) {
                Intent localIntent2 = new Intent();
                localIntent2.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent2.addCategory(Intent.CATEGORY_DEFAULT);
                localIntent2.setData(Uri.parse("package:" + mPackage));
                if (activityContext instanceof Activity) {
                    ((Activity) activityContext).startActivityForResult(localIntent2, REQUEST_CODE_NOTIFICATION_SETTING);
                } else {
                    activityContext.startActivity(localIntent2);
                }
            } else {
                // API 20 and versions below 19 go straight to the app detail page.
                go2AppDetailSettings();
            }
        } catch (Exception e) {
            // Any exception while starting the settings screen also lands on the app detail page.
            go2AppDetailSettings();
        }
    }

    /**
     * 跳转到当前app详情设置页面
     */
    public static void go2AppDetailSettings() {
        CommonApp application = CommonApp.getApp();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Builds a "package:<this package>" URI, which picks which app's detail page opens.
        Uri uri = Uri.fromParts("package", application.getPackageName(), null);
        intent.setData(uri);
        // Started from the application context, so the NEW_TASK flag set above is required.
        application.startActivity(intent);
    }
    /***********************************相机&相册相关******************************************/

    /**
     * 拍照
     */
    public static final int REQUEST_IMAGE_CAPTURE = 122;
    /**
     * 图片裁剪
     */
    public static final int REQUEST_IMAGE_CROP = 123;
    /**
     * 系统相册选择图片
     */
    public static final int REQUEST_SYSTEM_GALLERY = REQUEST_IMAGE_CROP + 1;
    /**
     * 第3方相册选择图片，避免跟上面冲突
     */
    public static final int REQUEST_MATISSE_GALLERY = REQUEST_SYSTEM_GALLERY + 1;
    /**
     * 字符串后会被加上包名
     */
    public static final String CACHE_DIR_NAME = (CommonApp.getApp().getExternalFilesDir("images") != null
            ? CommonApp.getApp().getExternalFilesDir("images") : CommonApp.getApp().getFilesDir()).getAbsolutePath();
    /**
     * Shown only when camera permission is permanently refused and showSettingDialog is true; the
     * dialog's single button then goes to getSingleGallery.
     */
    public static final String OPEN_CAMERA_REFUSE_TIPS = "您拒绝了启动相机的权限，我们无法" +
            "为您拍摄图片资料，我们将跳转到外部系统相册，由您亲自选择相关图片";

    /**
     * Builds an ACTION_IMAGE_CAPTURE intent whose EXTRA_OUTPUT is CACHE_DIR_NAME/filename; for
     * example, "a.jpg" points at a.jpg inside the images directory. The camera app writes the full
     * image to that file, so the caller reads the file after REQUEST_IMAGE_CAPTURE. From API 24
     * the file must be reachable through the FileProvider authority.
     */
    private static Intent buildCaptureIntent(String filename) {
        Intent intent;
        File file = new File(CACHE_DIR_NAME, filename);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(CommonApp.getApp(), getFileProviderPath(), file);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            uri = Uri.fromFile(file);
        }
        // 设置拍照后照片的存储目录
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return intent;

    }

    /**
     * Gives "<package>.fileprovider", the authority shared by installAPK, buildCaptureIntent and
     * the Matisse capture strategy.
     */
    public static String getFileProviderPath() {
        return CommonApp.getApp().getPackageName() + ".fileprovider";
    }

    /**
     * 拍照或者开启相机
     *
     * @param filename 图片文件名称
     */
    public static Disposable takePhoto(FragmentActivity activity, String filename) {
        // showSettingDialog is false here, so a permanent refusal offers the app settings page,
        // not the gallery.
        return takePhoto(activity, filename, false);
    }

    /**
     * 如果拒绝去开启更多的相机权限，则提示是否跳转到最后的相册
     */
    public static Disposable getSingleGallery(FragmentActivity activity) {
        // When storage is granted, the Matisse picker opens for a single image, without capture,
        // and replies under 125. When it is refused, the system ACTION_PICK gallery replies under
        // 124, so callers must handle both codes. The later spanCount call is the one left in the
        // builder.
        return new RxPermissions(activity)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        Matisse.from(activity)
                                .choose(MimeType.ofImage(), false)
                                .countable(false)
                                .spanCount(3)
                                .autoHideToolbarOnSingleTap(true)
                                .spanCount(4)
                                .capture(false)
                                .captureStrategy(new CaptureStrategy(false, getFileProviderPath()))
                                .maxSelectable(1)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.85f)
                                .imageEngine(new GlideEngine())
                                .theme(R.style.Matisse_Zhihu)
                                .forResult(REQUEST_MATISSE_GALLERY);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        activity.startActivityForResult(intent, IntentActionUtils.REQUEST_SYSTEM_GALLERY);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Same flow as the Activity version, but the permission request, the picker and the system
     * gallery are tied to the fragment, so results arrive in the fragment's onActivityResult.
     */
    public static Disposable getSingleGallery(Fragment fragment) {
        return new RxPermissions(fragment)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        Matisse.from(fragment)
                                .choose(MimeType.ofImage(), false)
                                .countable(false)
                                .spanCount(3)
                                .autoHideToolbarOnSingleTap(true)
                                .spanCount(4)
                                .capture(false)
                                .captureStrategy(new CaptureStrategy(false, getFileProviderPath()))
                                .maxSelectable(1)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.85f)
                                .imageEngine(new GlideEngine())
                                .theme(R.style.Matisse_Zhihu)
                                .forResult(REQUEST_MATISSE_GALLERY);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        fragment.startActivityForResult(intent, IntentActionUtils.REQUEST_SYSTEM_GALLERY);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * requestEachCombined emits one combined result for camera and both storage permissions.
     * granted means all three were granted. shouldShowRequestPermissionRationale means at least
     * one was refused but can still be asked again. Otherwise at least one was refused for good.
     */
    public static Disposable takePhoto(FragmentActivity activity, String filename, boolean showSettingDialog) {
        try {
            String[] permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            // The message is read once, before subscribing, and reused by the toast and the
            // settings dialog.
            String noStoreTips = ResourceUtils.getString(R.string.permissions_takephoto_store);
            return new RxPermissions(activity)
                    .requestEachCombined(permissions)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            // Only when all three permissions are granted does the camera start,
                            // replying under REQUEST_IMAGE_CAPTURE.
                            activity.startActivityForResult(buildCaptureIntent(filename), IntentActionUtils.REQUEST_IMAGE_CAPTURE);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // A refusal that can still be asked again only shows a toast; no new
                            // request is made.
                            ToastUtils.toast(noStoreTips);
                        } else {
                            // After a permanent refusal, both dialogs are non-cancelable. With
                            // showSettingDialog the only way out leads to the gallery; without it,
                            // the user either declines or goes to the app detail settings.
                            if (showSettingDialog) {
                                //没有权限打开相机然后提示是否改成从相册拿
                                new SimpleMsgDialog()
                                        .setTitle("温馨提示")
                                        .setMessage(OPEN_CAMERA_REFUSE_TIPS)
                                        .setPositive("我明白了", dialog -> {
                                            dialog.dismiss();
                                            // getSingleGallery makes its own storage request, and
                                            // its Disposable is not returned to the caller.
                                            getSingleGallery(activity);
                                        })
                                        .setDialogCancelable(false)
                                        .show(activity.getSupportFragmentManager());
                            } else {
                                //直接去开启app 权限
                                new SimpleMsgDialog()
                                        .setTitle("温馨提示")
                                        .setMessage(noStoreTips)
                                        .setNegative("残忍拒绝", null)
                                        .setPositive("去打开权限", dialog -> {
                                            dialog.dismiss();
                                            go2AppDetailSettings();
                                        })
                                        .setDialogCancelable(false)
                                        .show(activity.getSupportFragmentManager());
                            }
                        }
                    });
        } catch (Exception e) {
            // On any setup failure the exception is recorded and null is returned, so callers must
            // check for null before disposing.
            ExceptionUtils.record(e);
        }
        return null;
    }

    /**
     * Fragment form with showSettingDialog false, so a permanent refusal offers the settings page.
     */
    public static Disposable takePhoto(Fragment fragment, String filename) {
        return takePhoto(fragment, filename, false);
    }

    /**
     * Mirrors the Activity version, except that permissions and the camera start go through the
     * fragment and both dialogs use its child fragment manager.
     */
    public static Disposable takePhoto(Fragment fragment, String filename, boolean showSettingDialog) {
        try {
            String[] permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            return new RxPermissions(fragment)
                    .requestEachCombined(permissions)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            fragment.startActivityForResult(buildCaptureIntent(filename), IntentActionUtils.REQUEST_IMAGE_CAPTURE);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.toast(ResourceUtils.getString(R.string.permissions_takephoto_store));
                        } else {
                            if (showSettingDialog) {
                                //没有权限打开相机然后提示是否改成从相册拿
                                new SimpleMsgDialog()
                                        .setTitle("温馨提示")
                                        .setMessage(OPEN_CAMERA_REFUSE_TIPS)
                                        .setPositive("我明白了", dialog -> {
                                            dialog.dismiss();
                                            getSingleGallery(fragment);
                                        })
                                        .setDialogCancelable(false)
                                        .show(fragment.getChildFragmentManager());
                            } else {
                                //直接去开启app 权限
                                new SimpleMsgDialog()
                                        .setTitle("温馨提示")
                                        .setMessage(ResourceUtils.getString(R.string.permissions_takephoto_store))
                                        .setNegative("残忍拒绝", null)
                                        .setPositive("去打开权限", dialog -> {
                                            dialog.dismiss();
                                            go2AppDetailSettings();
                                        })
                                        .setDialogCancelable(false)
                                        .show(fragment.getChildFragmentManager());
                            }
                        }
                    });
        } catch (Exception e) {
            // If the fragment is itself a DialogFragment, it is dismissed with state loss allowed
            // before the failure is recorded and null is returned.
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
            ExceptionUtils.record(e);
        }
        return null;
    }
}

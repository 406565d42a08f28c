package com.zg.basebiz.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks and requests for the camera and the photo storage.
 */
public class PermissionHelper {

    public static final int REQUEST_PERMISSIONS = 1001;

    private static final String[] PHOTO_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * True when every permission is granted.
     */
    public static boolean checkPermission(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean checkingPermission(Context context, String[] permissions) {
        return checkPermission(context, permissions);
    }

    /**
     * Asks for the camera and storage permissions.
     */
    public static void requestPermissions(Activity activity) {
        ActivityCompat.requestPermissions(activity, PHOTO_PERMISSIONS, REQUEST_PERMISSIONS);
    }

    /**
     * True when storage may be used; otherwise asks for it and returns false.
     */
    public static boolean verifyStoragePermissions(Activity activity) {
        if (checkPermission(activity, STORAGE_PERMISSIONS)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQUEST_PERMISSIONS);
        return false;
    }

    /**
     * Opens this app's page in the system settings, where permissions are granted by hand.
     */
    public static void startAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}

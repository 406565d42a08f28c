// Stand-in for the Matisse photo picker's SelectionCreator (not served by any registry): forResult writes one
// small JPEG and delivers it to the caller's onActivityResult as RESULT_OK. When the system property
// "matisse.nextPhoto" names a file, that picture is a copy of the file instead, and the property is cleared
// (copyNextPhoto; the test driver's camera answer uses it too).
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

public final class SelectionCreator {
    public static final String NEXT_PHOTO = "matisse.nextPhoto";
    private final Matisse matisse;

    SelectionCreator(Matisse matisse) {
        this.matisse = matisse;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator spanCount(int spanCount) {
        return this;
    }

    public SelectionCreator autoHideToolbarOnSingleTap(boolean autoHide) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(GlideEngine imageEngine) {
        return this;
    }

    public SelectionCreator theme(int themeId) {
        return this;
    }

    /** "Picks" one image: writes it, then calls the caller's onActivityResult on the main thread. */
    public void forResult(int requestCode) {
        Activity activity = matisse.getActivity();
        Fragment fragment = matisse.getFragment();
        if (activity == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent data = new Intent();
            ArrayList<String> paths = new ArrayList<>();
            try {
                paths.add(writeImage(activity).getAbsolutePath());
            } catch (IOException e) {
                deliver(activity, fragment, requestCode, Activity.RESULT_CANCELED, null);
                return;
            }
            data.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths);
            deliver(activity, fragment, requestCode, Activity.RESULT_OK, data);
        });
    }

    private static File writeImage(Context context) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, "picked_" + System.currentTimeMillis() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(66, 133, 244));
        try (OutputStream out = new FileOutputStream(file)) {
            if (!copyNextPhoto(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } finally {
            bitmap.recycle();
        }
        return file;
    }

    /** Writes the file NEXT_PHOTO names (and clears it); false when it names none. */
    public static boolean copyNextPhoto(OutputStream out) throws IOException {
        String photo = System.clearProperty(NEXT_PHOTO);
        if (photo != null) {
            Files.copy(Paths.get(photo), out);
        }
        return photo != null;
    }

    @SuppressWarnings("deprecation")
    private static void deliver(Activity activity, Fragment fragment, int requestCode, int resultCode, Intent data) {
        if (fragment != null) {
            if (fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            // Activity.onActivityResult is protected; the override in the caller runs through it.
            Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

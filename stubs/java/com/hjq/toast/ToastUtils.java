// Stand-in for the Toaster/ToastUtils library (not served by any registry): shows an android.widget.Toast.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;

public final class ToastUtils {
    private static Application application;
    private static ToastStrategy strategy = new ToastStrategy();

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void setStrategy(ToastStrategy toastStrategy) {
        strategy = toastStrategy;
    }

    /** The stand-in shows the platform's default toast view whatever the style. */
    public static void setStyle(IToastStyle<?> toastStyle) {
    }

    /** Shows the text on the main thread; does nothing before init or for empty text. */
    public static void show(CharSequence text) {
        if (application == null || text == null || text.length() == 0) {
            return;
        }
        ToastStrategy current = strategy;
        Runnable show = () -> Toast.makeText(application, text, current.getToastDuration(text)).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}

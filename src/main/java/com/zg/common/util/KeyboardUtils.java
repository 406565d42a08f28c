/*
 * Hides or shows the soft keyboard through the input method service, fetched from the application
 * context on each call. The hide overloads narrow an Activity to its Window and a Window to a
 * View, each returning quietly on null.
 */
package com.zg.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zg.common.CommonApp;

public class KeyboardUtils {

    public static void hideSoftInput(Activity activity) {
        if (activity != null) {
            hideSoftInput(activity.getWindow());
        }
    }

    public static void hideSoftInput(Window window) {
        if (window == null) {
            return;
        }
        View view = window.getCurrentFocus();
        // With nothing focused the decor view supplies the window token, which belongs to the same
        // window.
        hideSoftInput(view != null ? view : window.getDecorView());
    }

    public static void hideSoftInput(View view) {
        if (view != null) {
            manager().hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(EditText editText) {
        // The field is made focusable and focused before the show request is sent for it.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        manager().showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    private static InputMethodManager manager() {
        return (InputMethodManager) CommonApp.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}

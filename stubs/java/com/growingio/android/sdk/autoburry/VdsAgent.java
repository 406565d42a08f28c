// Stand-in for the GrowingIO analytics SDK's VdsAgent hooks (not served by any registry): the app has already
// made each real call around these hooks, and there is no analytics service here, so every hook does nothing.
package com.growingio.android.sdk.autoburry;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.Toast;

/**
 * Every hook has an empty body, so no click, page, dialog, web or notification event is recorded
 * or sent, unlike the SDK.
 */
public final class VdsAgent {

    private VdsAgent() {
    }

    public static void onClick(Object listener, View view) {
    }

    public static void lambdaOnClick(View view) {
    }

    public static void lambdaOnDialogClick(DialogInterface dialog, int which) {
    }

    public static void lambdaOnCheckedChangeRadioGroup(RadioGroup group, int checkedId) {
    }

    public static void lambdaOnCheckedChangedCompoundButton(CompoundButton button, boolean isChecked) {
    }

    public static void onCheckedChanged(Object listener, RadioGroup group, int checkedId) {
    }

    public static void onCheckedChanged(Object listener, CompoundButton button, boolean isChecked) {
    }

    public static void onItemClick(Object listener, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onFocusChange(Object listener, View view, boolean hasFocus) {
    }

    public static void onSetViewVisibility(View view, int visibility) {
    }

    public static void onBroadcastReceiver(Object receiver, Context context, Intent intent) {
    }

    public static void onServiceStartCommand(Object service, Intent intent, int flags, int startId) {
    }

    public static void onNewIntent(Object activity, Intent intent) {
    }

    public static void onFragmentResume(Object fragment) {
    }

    public static void onFragmentPause(Object fragment) {
    }

    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void setFragmentUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void onFragmentTransactionAdd(Object transaction, Object fragment, String tag, Object result) {
    }

    public static void onFragmentTransactionAdd(Object transaction, int containerViewId, Object fragment, Object result) {
    }

    public static void onFragmentTransactionReplace(Object transaction, int containerViewId, Object fragment, Object result) {
    }

    public static void showDialog(Object dialog) {
    }

    public static void showDialogFragment(Object dialogFragment, Object fragmentManager, String tag) {
    }

    public static void showAlertDialogBuilder(Object builder, Object dialog) {
    }

    public static void showToast(Toast toast) {
    }

    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
    }

    public static void showAtLocation(PopupWindow popupWindow, View parent, int gravity, int x, int y) {
    }

    public static void loadUrl(View webView, String url) {
    }

    public static void setWebChromeClient(WebView webView, WebChromeClient client) {
    }

    public static void onProgressChangedStart(WebView view, int newProgress) {
    }

    public static void onProgressChangedEnd(WebView view, int newProgress) {
    }

    public static void onPendingIntentGetActivityShortBefore(Context context, int requestCode, Intent intent, int flags) {
    }

    public static void onPendingIntentGetActivityShortAfter(Context context, int requestCode, Intent intent, int flags,
                                                            PendingIntent pendingIntent) {
    }

    public static void onNotify(NotificationManager manager, int id, Notification notification) {
    }
}

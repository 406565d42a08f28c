/*
 * Turns WebView SSL certificate errors into a dialog that lets the user continue or cancel the
 * load, and on cancel also finishes the hosting activity. A second error within one second of the
 * last dialog is cancelled without asking.
 */
package com.zg.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.zg.common.util.ActivityUtils;

@NBSInstrumented
public class GoogleSSLClient extends NBSWebViewClient {

    private static final String TAG = "GoogleSSLClient";

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handleOnReceiveSslError(view.getContext(), handler, error);
    }

    private long showTime;

    private void handleOnReceiveSslError(final Context context, final SslErrorHandler handler, SslError error) {
        // Without a handler there is nothing to proceed or cancel; a null error is cancelled
        // outright.
        if (handler == null) {
            return;
        }
        if (error == null) {
            handler.cancel();
            return;
        }

        // showTime starts at 0, so the first error always shows a dialog. Example: dialog at 5000
        // ms, error at 5600 is cancelled silently; error at 6200 shows a new dialog and sets
        // showTime to 6200.
        if (System.currentTimeMillis() - showTime < 1000) {
            handler.cancel();
            return;
        }
        showTime = System.currentTimeMillis();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String message;

        // Several codes share one message, and codes not listed fall back to a generic text.
        switch (error.getPrimaryError()) {
            case SslError.SSL_DATE_INVALID:
            case SslError.SSL_EXPIRED:
                message = "The certificate has expired.";
                break;
            case SslError.SSL_IDMISMATCH:
                message = "The certificate Hostname mismatch.";
                break;
            case SslError.SSL_NOTYETVALID:
            case SslError.SSL_INVALID:
                message = "The certificate is not yet valid.";
                break;
            case SslError.SSL_UNTRUSTED:
                message = "The certificate authority is not trusted.";
                break;
            default:
                message = "SSL Certificate error.";
                break;
        }
        message += " Do you want to continue anyway?";

        // Continue dismisses the dialog and lets this load proceed; cancel dismisses and cancels
        // it.
        AlertDialog dialog = builder.setTitle("SSL Certificate Error").setMessage(message).setPositiveButton("continue", (dialogInterface, i) -> {
            VdsAgent.lambdaOnDialogClick(dialogInterface, i);
            dialogInterface.dismiss();
            handler.proceed();
        }).setNegativeButton("cancel", (dialogInterface, i) -> {
            VdsAgent.lambdaOnDialogClick(dialogInterface, i);
            dialogInterface.dismiss();
            handler.cancel();

            // When the context is not itself an Activity, ActivityUtils resolves one from it; if
            // none is found, nothing is finished.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            } else {
                Activity activity = ActivityUtils.getActivityByContext(context);
                if (activity != null) {
                    activity.finish();
                }
            }
        }).create();
        dialog.show();
        VdsAgent.showDialog((Dialog) dialog);
    }
}

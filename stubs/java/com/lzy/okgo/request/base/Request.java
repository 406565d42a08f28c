// Stand-in for the OkGo http library's base Request (not served by any registry): execute runs the call on a
// background thread and reports start, progress, success or error and finish on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import okhttp3.OkHttpClient;

public abstract class Request<T, R extends Request> {
    private final OkHttpClient client;
    private final String url;
    private Object tag;

    protected Request(OkHttpClient client, String url) {
        this.client = client;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    protected abstract okhttp3.Request buildRequest();

    public void execute(Callback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> callback.onStart(this));
        Thread thread = new Thread(() -> {
            Response<T> result;
            // The stub makes a single attempt with no cache and no retry, unlike the library's
            // request, which retries failed calls.
            try (okhttp3.Response raw = client.newCall(buildRequest()).execute()) {
                if (!raw.isSuccessful()) {
                    throw new java.io.IOException("HTTP " + raw.code() + " for " + url);
                }
                result = Response.success(callback.convertResponse(raw));
            } catch (Throwable e) {
                result = Response.error(e);
            }
            Response<T> response = result;
            main.post(() -> {
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            });
        }, "okgo-" + url);
        thread.start();
    }
}

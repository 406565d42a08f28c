// Stand-in for the OkGo http library's Callback (not served by any registry).
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void downloadProgress(Progress progress);

    /** Turns the raw response into the result; runs on the background thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}

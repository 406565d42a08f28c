// Stand-in for the OkGo http library (not served by any registry): GET requests run on OkHttp.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

import okhttp3.OkHttpClient;

public final class OkGo {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private OkGo() {
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(CLIENT, url);
    }
}

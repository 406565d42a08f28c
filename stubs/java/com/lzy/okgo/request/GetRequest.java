// Stand-in for the OkGo http library's GetRequest (not served by any registry).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.OkHttpClient;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(OkHttpClient client, String url) {
        super(client, url);
    }

    @Override
    protected okhttp3.Request buildRequest() {
        return new okhttp3.Request.Builder().url(getUrl()).tag(getTag()).get().build();
    }
}

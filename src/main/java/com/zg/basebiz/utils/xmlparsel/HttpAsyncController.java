package com.zg.basebiz.utils.xmlparsel;

import android.os.AsyncTask;

import org.json.JSONObject;

/**
 * AsyncTask whose work is split into onPre (main thread), doInBack (worker thread) and onPost
 * (main thread, gets doInBack's result).
 */
public abstract class HttpAsyncController extends AsyncTask<Object, Void, JSONObject> {

    protected abstract void onPre();

    protected abstract JSONObject doInBack(Object... args);

    protected abstract void onPost(JSONObject result);

    @Override
    protected void onPreExecute() {
        onPre();
    }

    @Override
    protected JSONObject doInBackground(Object... args) {
        return doInBack(args);
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        onPost(result);
    }
}

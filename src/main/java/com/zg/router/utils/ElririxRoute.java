/*
 * Wraps ARouter navigation so that page jumps can also be reported to an optional event provider.
 * Each startActivity overload builds a fresh Postcard for the route path through
 * getARouterInstance and copies String map entries in as string extras. Depending on the overload
 * it then adds flags, a Serializable payload or an image list, and navigates either plainly or for
 * a result from the given Activity. The generic payload is set once in the constructor and is sent
 * only by the overloads that take an extra key. Every overload except the one taking flags plus a
 * params map calls umEvent before navigating.
 */
package com.zg.router.utils;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zg.common.provider.IEventProvider;
import com.zg.common.util.ActivityUtils;
import com.zg.common.util.KeyboardUtils;
import com.zg.common.util.ZGMapUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * T is the payload type; the overloads that send it cast it to Serializable, so it must be
 * Serializable at runtime there.
 */
public class ElririxRoute<T> {

    /**
     * Filled by ARouter.inject in the constructor with the registered IEventProvider service; it
     * stays null if none is registered, which umEvent tolerates.
     */
    @Autowired
    IEventProvider eventProvider;
    private T payload;


    /**
     * Injection runs on every construction, so ARouter must already be initialized before any
     * instance is created; payload may be null when no payload-sending overload is used.
     */
    public ElririxRoute(T payload) {
        this.payload = payload;
        ARouter.getInstance().inject(this);

    }

    public void startActivity(Context context, String activityPath) {
        // -1 is the sentinel for "no flags", checked below.
        this.startActivity(context, activityPath, -1);
    }

    public void startActivity(Context activity, String activityPath, int flag) {

        // Hides the keyboard of whichever activity is on top, which may differ from the passed
        // context; only this path does it.
        Activity topActivity = ActivityUtils.getTopActivity();

        if (topActivity != null) {
            KeyboardUtils.hideSoftInput(topActivity);
        }

        umEvent(activityPath, null	, 0);
        // navigation() without a context leaves the choice of launching context to ARouter, so the
        // context argument is not used to start the page.
        Postcard postcard = getARouterInstance(activityPath);

        if (flag != -1) {
            postcard.withFlags(flag);
        }
        postcard.navigation();
    }

    public void startActivity(Activity activity, String activityPath, int flag, HashMap<String, String> params) {
        // Flags are applied even when 0, and this overload neither hides the keyboard nor reports
        // an event.
        Postcard postcard = getARouterInstance(activityPath).withFlags(flag);

        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                postcard.withString(entry.getKey(), entry.getValue());
            }
        }
        postcard.navigation();
    }


    public void startActivity(Activity activity, String activityPath, Map<String, String> hashMap, List<String> imageUrl) {
        umEvent(activityPath, null, 0);
        Postcard cj = getARouterInstance(activityPath);

        if (hashMap != null && hashMap.size() > 0) {
            for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                cj.withString(entry.getKey(), entry.getValue());
            }
        }
        // withStringArrayList needs an ArrayList, so the list is copied; a null list still puts a
        // null "images" extra.
        cj.withStringArrayList("images", imageUrl == null ? null : new ArrayList<>(imageUrl));
        cj.navigation();
    }

    public void startActivity(Context context, String activityPath, HashMap<String, String> hashMap) {
        umEvent(activityPath, null, 0);

        Postcard cj = getARouterInstance(activityPath);

        if (hashMap != null && hashMap.size() > 0) {
            for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                cj.withString(entry.getKey(), entry.getValue());
            }
        }
        cj.navigation();
    }

    public void startActivity(Activity context, String activityPath, Map<String, String> hashMap, int requestCode) {
        // Here the string params are reported along with the path, not null as in the plain
        // overloads.
        umEvent(activityPath, hashMap, requestCode);

        Postcard cj = getARouterInstance(activityPath);

        if (ZGMapUtils.isNotEmpty(hashMap)) {
            for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                cj.withString(entry.getKey(), entry.getValue());
            }
        }
        // Starting with the Activity and requestCode sends the result back to that Activity's
        // onActivityResult; the null callback means no navigation callbacks.
        cj.navigation(context, requestCode, null);
    }

    public void startActivity(Activity context, String activityPath,
                              HashMap<String, String> hashmap,
                              HashMap<String, Object> serializableMap, int requestCode) {

        umEvent(activityPath, hashmap, requestCode);
        Postcard cj = getARouterInstance(activityPath);

        if (hashmap != null && hashmap.size() > 0) {
            for (Map.Entry<String, String> entry : hashmap.entrySet()) {
                cj.withString(entry.getKey(), entry.getValue());
            }
        }
        if (serializableMap != null && serializableMap.size() > 0) {
            for (Map.Entry<String, Object> entrySerializable : serializableMap.entrySet()) {
                // Each value must be a HashMap or the cast throws ClassCastException; its key and
                // value types are not checked.
                cj.withSerializable(entrySerializable.getKey(), (HashMap<String, String>) entrySerializable.getValue());
            }
        }

        cj.navigation(context, requestCode, null);

    }

    public void startActivity(Activity context, String activityPath, String key) {

        umEvent(activityPath, null, 0);
        // A non-Serializable payload throws ClassCastException at this cast; a null payload sends
        // a null extra under key.
        getARouterInstance(activityPath)
                .withSerializable(key, (Serializable) payload)
                .navigation();
    }

    public void startActivity(Activity context, String activityPath, String key, HashMap<String, String> hashMap) {

        umEvent(activityPath, null, 0);
        Postcard cj = getARouterInstance(activityPath);

        if (ZGMapUtils.isNotEmpty(hashMap)) {
            for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                cj.withString(entry.getKey(), entry.getValue());
            }
        }
        // If key equals one of the map's keys, the payload is put last and replaces that string
        // extra.
        cj.withSerializable(key, (Serializable) payload)
                .navigation();
    }

    /**
     * A new Postcard per call, so extras never carry over between navigations.
     */
    public Postcard getARouterInstance(String path) {
        return ARouter.getInstance().build(path);
    }


    //友盟页面上报统计
    private void umEvent(String path, Map<String, String> params, int requestCode) {
        // Reporting is skipped silently when no provider was injected.
        if (eventProvider != null) {
            eventProvider.umRouteEvent(path, params);
        }
    }

}

// Stand-in for the Tingyun APM SDK's Gson wrappers (not served by any registry): straight calls to Gson.
package com.networkbench.agent.impl.instrumentation;

import com.google.gson.Gson;

import java.io.Reader;
import java.lang.reflect.Type;

public final class NBSGsonInstrumentation {

    private NBSGsonInstrumentation() {
    }

    public static <T> T fromJson(Gson gson, String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static <T> T fromJson(Gson gson, String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public static <T> T fromJson(Gson gson, Reader json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public static String toJson(Gson gson, Object src) {
        return gson.toJson(src);
    }

    public static String toJson(Gson gson, Object src, Type typeOfSrc) {
        return gson.toJson(src, typeOfSrc);
    }
}

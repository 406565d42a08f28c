/*
 * Shares one Gson instance with HTML escaping turned off, so characters like <, > and = stay
 * literal in the JSON. Every call goes through the instrumentation wrapper around that instance.
 */
package com.zg.common.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * Description ：Json工具类
 */
@NBSInstrumented
public class GsonUtil {

    /**
     * A single instance built once when the class loads. Gson instances are thread-safe, so all
     * callers share it.
     */
    public static final Gson gson;


    static {
        gson = new GsonBuilder()
                .disableHtmlEscaping()
                .create();
    }

    public static String toJson(Object object, Type type) {
        return NBSGsonInstrumentation.toJson(gson, object, type);
    }

    public static String toJson(Object object) {
        return NBSGsonInstrumentation.toJson(gson, object);
    }

    /**
     * T is taken from the call site without a check. Generic targets such as lists need a full
     * Type, for example from TypeToken.
     */
    public static <T> T fromJson(String json, Type type) {
        return NBSGsonInstrumentation.fromJson(gson, json, type);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return NBSGsonInstrumentation.fromJson(gson, json, classOfT);
    }

    public static Object fromJson(Reader json, Type typeOfT) {
        return NBSGsonInstrumentation.fromJson(gson, json, typeOfT);
    }

}

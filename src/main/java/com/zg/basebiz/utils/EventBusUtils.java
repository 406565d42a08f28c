package com.zg.basebiz.utils;

import de.greenrobot.event.EventBus;

/**
 * The app's event bus: subscribers receive events in their onEvent* methods.
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}

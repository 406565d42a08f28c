package com.zg.basebiz.event;

/**
 * 车源状态变化 (type 11 = a published route was taken down).
 */
public class EventCarRouteState {

    private final int type;

    public EventCarRouteState(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

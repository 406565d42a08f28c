package com.zg.basebiz.event;

/**
 * 司机添加流程结束; receivers only look at the event type, not at the two values.
 */
public class EventParam {

    private final String key;
    private final String value;

    public EventParam(String key, String value) {
        this.key = key;
        this.value = value;
    }
}

package com.zg.basebiz.event;

/**
 * 账号等级/银行账户状态变化 (12, 13), read by the profile screen.
 */
public class EventGradeChange {

    private final int state;

    public EventGradeChange(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}

/*
 * Carries a single int state, set once in the constructor and readable but never changed
 * afterwards.
 */
package com.zg.basebiz.event;

/**
 * 完成发送动作
 */
public class EventFinishState {
    private int state;

    public EventFinishState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}

/*
 * Holds one count, grab_wait_num, set at construction and replaceable through its setter; nothing
 * checks its range, so zero or negative values pass unchanged.
 */
package com.zg.basebiz.event;

public class EventGrabNumber {
    private int grab_wait_num;

    public EventGrabNumber(int grab_wait_num) {
        this.grab_wait_num = grab_wait_num;
    }

    public int getGrab_wait_num() {
        return grab_wait_num;
    }

    public void setGrab_wait_num(int grab_wait_num) {
        this.grab_wait_num = grab_wait_num;
    }
}

/*
 * Holds a single tab id, set at construction and changeable through setmTabId.
 */
package com.zg.basebiz.event;

/**
 * Tab动作更新
 */
public class EventChangeTab {
    private int mTabId;

    public EventChangeTab(int mTabId) {
        this.mTabId = mTabId;
    }

    public int getmTabId() {
        return mTabId;
    }

    public void setmTabId(int mTabId) {
        this.mTabId = mTabId;
    }
}

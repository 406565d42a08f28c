/*
 * Carries a tab id; unlike the state events, it can be changed after construction through
 * setmTabId.
 */
package com.zg.basebiz.event;

public class EventCarChangTab {
    private int mTabId;

    public EventCarChangTab(int tabId) {
        mTabId = tabId;
    }

    public int getmTabId() {
        return mTabId;
    }

    public void setmTabId(int mTabId) {
        this.mTabId = mTabId;
    }
}

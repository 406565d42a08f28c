/*
 * Carries a bill refresh request: an integer state, meant to be REFLASH_UPPAY or REFLASH_PAID,
 * plus an optional creation time range held as strings.
 */
package com.zg.basebiz.event;

/**
 * 运单状态更新
 */
public class EventBillType {
    public static final int REFLASH_UPPAY = 1;   //刷新所有代付运单
    public static final int REFLASH_PAID = 2;   //刷新所有已付运单
    /**
     * Not checked against the constants; any int is stored as given.
     */
    private int state;
    /**
     * Both range bounds stay empty strings under the one-argument constructor, so their getters
     * return "" there rather than null; the three-argument constructor stores whatever it is
     * given, null included.
     */
    private String createdTimeStart = "";   //开始时间
    private String createdTimeEnd = "";   //结束时间

    public EventBillType(int state) {
        this.state = state;
    }

    public EventBillType(int state, String createdTimeStart, String createdTimeEnd) {
        this.state = state;
        this.createdTimeStart = createdTimeStart;
        this.createdTimeEnd = createdTimeEnd;
    }

    public String getCreatedTimeStart() {
        return createdTimeStart;
    }

    public void setCreatedTimeStart(String createdTimeStart) {
        this.createdTimeStart = createdTimeStart;
    }

    public String getCreatedTimeEnd() {
        return createdTimeEnd;
    }

    public void setCreatedTimeEnd(String createdTimeEnd) {
        this.createdTimeEnd = createdTimeEnd;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}

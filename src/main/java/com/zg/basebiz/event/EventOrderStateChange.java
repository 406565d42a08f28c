/*
 * Pairs an order state code with a list position; the constructor sets both ints, and either can
 * be changed later.
 */
package com.zg.basebiz.event;

public class EventOrderStateChange {
    private int orderState;  //运单状态 传递给下一页状态 当状态时评价时 如果rec有返回值 说明已经评价
    /**
     * Not range-checked; a reader that uses it as an index must make sure it lies within its list.
     */
    private int orderPostion;    //显示全部时 需要的数据postion

    public EventOrderStateChange(int orderState, int orderPostion) {
        this.orderState = orderState;
        this.orderPostion = orderPostion;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getOrderPostion() {
        return orderPostion;
    }

    public void setOrderPostion(int orderPostion) {
        this.orderPostion = orderPostion;
    }
}

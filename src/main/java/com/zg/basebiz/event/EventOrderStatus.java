package com.zg.basebiz.event;

/**
 * 商城订单状态变化 (11 = an order was created or changed).
 */
public class EventOrderStatus {

    private final int orderStatus;

    public EventOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }
}

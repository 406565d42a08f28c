/*
 * One row of the shop order list: ids, heading, item total, discount, creation time and status.
 * All fields are text and are read through getters only.
 */
package com.zg.basebiz.bean.mallorder;

import java.io.Serializable;

/**
 * 商城订单列表的一条.
 */
public class MallOrderItem implements Serializable {

    private String orderId;
    private String orderCode;
    private String head;
    private String productItemTotal;
    private String discountAmount;
    private String createdTime;
    /**
     * Status is kept as a string, so compare it as text or parse it first.
     */
    private String status;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getHead() {
        return head;
    }

    public String getProductItemTotal() {
        return productItemTotal;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getStatus() {
        return status;
    }
}

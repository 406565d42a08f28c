/*
 * Carries a list of order image type entries, plus a new status and an order status that can be
 * set afterwards; the constructor takes only the list.
 */
package com.zg.basebiz.event;

import com.zg.basebiz.bean.order.OrderImageTypeList;

import java.util.List;

/**
 * 上传文件类型
 */
public class EventOrderPicList {
    private String newStatus;   //订单状态
    /**
     * Null unless set; it is kept separate from newStatus and never derived from it here.
     */
    private String orderStatus;
    private List<OrderImageTypeList> orderImageTypeLists;

    public String getNewStatus() {
        return newStatus;
    }

    public void setNewStatus(String newStatus) {
        this.newStatus = newStatus;
    }

    public List<OrderImageTypeList> getOrderImageTypeLists() {
        return orderImageTypeLists;
    }

    public void setOrderImageTypeLists(List<OrderImageTypeList> orderImageTypeLists) {
        this.orderImageTypeLists = orderImageTypeLists;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * The list reference is stored as given, not copied.
     */
    public EventOrderPicList(List<OrderImageTypeList> orderImageTypeLists) {
        this.orderImageTypeLists = orderImageTypeLists;
    }
}

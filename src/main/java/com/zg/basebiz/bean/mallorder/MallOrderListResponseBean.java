/*
 * Extends BaseResponse with a list of MallOrderItem entries, which stays null until setOrderList
 * is called.
 */
package com.zg.basebiz.bean.mallorder;

import com.zg.common.base.BaseResponse;

import java.util.List;

public class MallOrderListResponseBean extends BaseResponse {
    private List<MallOrderItem> orderList;

    public List<MallOrderItem> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<MallOrderItem> orderList) {
        this.orderList = orderList;
    }
}

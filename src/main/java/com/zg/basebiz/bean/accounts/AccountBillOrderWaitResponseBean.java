/*
 * Response extending BaseResponse that carries a list of bill order lines together with summary
 * totals. The totals arrive as strings and are not derived from orderList here, so they keep
 * whatever values were set, even when they disagree with the list.
 */
package com.zg.basebiz.bean.accounts;

import com.zg.common.base.BaseResponse;

import java.util.List;

public class AccountBillOrderWaitResponseBean extends BaseResponse {

    //总计
    private String total;
    //本期账单金额
    private String totalFreightAmount;
    //本期附加费
    private String totalIncidentalAmount;
    //总账单金额
    private String totalAmount;
    //账单订单列表
    private List<AccountBillOrderDto> orderList;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotalFreightAmount() {
        return totalFreightAmount;
    }

    public void setTotalFreightAmount(String totalFreightAmount) {
        this.totalFreightAmount = totalFreightAmount;
    }

    public String getTotalIncidentalAmount() {
        return totalIncidentalAmount;
    }

    public void setTotalIncidentalAmount(String totalIncidentalAmount) {
        this.totalIncidentalAmount = totalIncidentalAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<AccountBillOrderDto> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<AccountBillOrderDto> orderList) {
        this.orderList = orderList;
    }
}

/*
 * Holds one bill line: an order or bill code, freight and incidental amounts, a publish time and a
 * carrier order id. It is the element type of the order lists in AccountBillDto and
 * AccountBillOrderWaitResponseBean.
 */
package com.zg.basebiz.bean.accounts;

import java.io.Serializable;

public class AccountBillOrderDto implements Serializable{

    private String orderCode;//订单编号或者账单编号
    /**
     * Amounts are text, so any arithmetic on them needs parsing first.
     */
    private String freightAmount;//运费
    private String incidentalAmount;//附加费
    private String publishTime;//发布时间
    private String carrierOrderId;// 运单编号或者账单id

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(String freightAmount) {
        this.freightAmount = freightAmount;
    }

    public String getIncidentalAmount() {
        return incidentalAmount;
    }

    public void setIncidentalAmount(String incidentalAmount) {
        this.incidentalAmount = incidentalAmount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getCarrierOrderId() {
        return carrierOrderId;
    }

    public void setCarrierOrderId(String carrierOrderId) {
        this.carrierOrderId = carrierOrderId;
    }
}

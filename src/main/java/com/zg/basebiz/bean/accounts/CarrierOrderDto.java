/*
 * Holds one carrier order of a receipt list: its ids, creation time, receipt status and the texts
 * explaining a rejected receipt or a reported problem, all with getters only.
 */
package com.zg.basebiz.bean.accounts;

import java.io.Serializable;

/**
 * 回单列表的一条运单.
 */
public class CarrierOrderDto implements Serializable {

    private String carrierOrderId;
    private String orderCode;
    private String createdTime;
    /**
     * Status code as text; compare with equals.
     */
    private String receiptStatus;// 回单状态
    private String receiptRemark;// 回单不通过原因
    private String problemDesc;// 异常描述

    public String getCarrierOrderId() {
        return carrierOrderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getReceiptStatus() {
        return receiptStatus;
    }

    public String getReceiptRemark() {
        return receiptRemark;
    }

    public String getProblemDesc() {
        return problemDesc;
    }
}

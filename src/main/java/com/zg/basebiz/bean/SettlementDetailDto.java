/*
 * Carries the payable side of one carrier order for a settlement view: codes, amounts, status
 * codes, milestone times, and the loading and recipient city and area names, all with getters
 * only. The one setter, setStepBeanArrayList, attaches a list of StepBean progress steps that is
 * not part of the server data. Every amount, weight and time is text, so sorting, comparing or
 * adding them needs an explicit parse that fails on null or non-numeric text.
 */
package com.zg.basebiz.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 结算明细 (一个运单的应付). All values are text as the server sends them; stepBeanArrayList is built locally.
 */
public class SettlementDetailDto implements Serializable {

    private String carrierOrderId;
    private String orderCode;
    private String applyCode;
    private String applyAmount;
    private String expenseType;
    /**
     * Overall status code, held apart from the payable, receipt and invoice states below.
     */
    private String status;
    private String payableStatus;// 付款状态
    private String receiptStatus;// 回单状态
    private String invoiceStatus;// 开票状态
    private String taxType;
    private String taxRate;
    /**
     * Invoice amount as text, kept separate from applyAmount.
     */
    private String invoiceAmt;
    /**
     * Weight as text; parse before any arithmetic.
     */
    private String pickOutWeight;
    private String entrustDate;
    private String transportCompleteTime;// 运输完成时间
    private String receiptTime;// 收票时间
    private String backFillTime;// 回单时间
    private String payTime;// 支付时间
    /**
     * City and area names come split for both loading and recipient places, so a full place label
     * means joining city and area.
     */
    private String loadingCityName;
    private String loadingAreaName;
    private String recipientCityName;
    private String recipientAreaName;
    /**
     * Null until setStepBeanArrayList; the setter stores the given list reference without copying
     * it.
     */
    private ArrayList<StepBean> stepBeanArrayList;

    public String getCarrierOrderId() {
        return carrierOrderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getApplyCode() {
        return applyCode;
    }

    public String getApplyAmount() {
        return applyAmount;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public String getStatus() {
        return status;
    }

    public String getPayableStatus() {
        return payableStatus;
    }

    public String getReceiptStatus() {
        return receiptStatus;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getTaxType() {
        return taxType;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public String getInvoiceAmt() {
        return invoiceAmt;
    }

    public String getPickOutWeight() {
        return pickOutWeight;
    }

    public String getEntrustDate() {
        return entrustDate;
    }

    public String getTransportCompleteTime() {
        return transportCompleteTime;
    }

    public String getReceiptTime() {
        return receiptTime;
    }

    public String getBackFillTime() {
        return backFillTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getLoadingCityName() {
        return loadingCityName;
    }

    public String getLoadingAreaName() {
        return loadingAreaName;
    }

    public String getRecipientCityName() {
        return recipientCityName;
    }

    public String getRecipientAreaName() {
        return recipientAreaName;
    }

    public void setStepBeanArrayList(ArrayList<StepBean> stepBeanArrayList) {
        this.stepBeanArrayList = stepBeanArrayList;
    }
}

/*
 * Carries one order of a fleet captain's bill: ids, status, loading and recipient addresses,
 * quantity, weight, unit price, order and paid amounts, vehicle number, times and a bank account,
 * all text with getters and no setters. Every numeric value stays text, so any total or difference
 * needs an explicit parse of each field, which fails on null or non-numeric input.
 */
package com.zg.basebiz.bean.accounts;

import java.io.Serializable;

/**
 * 车队长账单的一条运单. Amounts and weights are text.
 */
public class CaptainBillDto implements Serializable {

    private String orderId;
    private String orderCode;
    private String orderStatus;
    /**
     * Each address is one string, whereas SettlementDetailDto splits places into city and area
     * names.
     */
    private String loadingAdress;
    private String recipientAdress;
    private String quantity;
    private String weight;
    private String unitPrice;
    /**
     * Order and paid amounts are separate text fields; nothing here computes what remains unpaid.
     */
    private String orderAmount;
    private String paidAmount;
    private String vehicleNumber;
    /**
     * Times are text with no format checked here.
     */
    private String createdTime;
    private String settlementTime;
    private String bankAccout;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getLoadingAdress() {
        return loadingAdress;
    }

    public String getRecipientAdress() {
        return recipientAdress;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getWeight() {
        return weight;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getSettlementTime() {
        return settlementTime;
    }

    public String getBankAccout() {
        return bankAccout;
    }
}

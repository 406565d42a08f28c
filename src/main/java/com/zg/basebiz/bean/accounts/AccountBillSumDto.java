/*
 * Groups the bill statistics into three pairs, each an order count plus an amount: the latest
 * period, orders awaiting reconciliation and amounts awaiting receipt. AccountsTotalBean holds it
 * as its accountBillSum group. Every value is a string, so a count such as "12" has to be parsed
 * before it can be compared or summed.
 */
package com.zg.basebiz.bean.accounts;

import java.io.Serializable;

public class AccountBillSumDto implements Serializable{

    private String newAccountOrderCount;//最新账期订单数
    private String newAccountAmount;//最新账期账单总额
    private String objectAccountOrderCount;//我的待对账订单数
    private String objectAccountAmount;//我的待对账账单金额
    /**
     * The receipt pair lists amount before count, unlike the two pairs above; access is by name,
     * so the field order changes nothing.
     */
    private String receiptAccountAmount;//我的待收账单金额
    private String receiptAccountOrderCount;//我的待收账订单数

    public String getNewAccountOrderCount() {
        return newAccountOrderCount;
    }

    public void setNewAccountOrderCount(String newAccountOrderCount) {
        this.newAccountOrderCount = newAccountOrderCount;
    }

    public String getNewAccountAmount() {
        return newAccountAmount;
    }

    public void setNewAccountAmount(String newAccountAmount) {
        this.newAccountAmount = newAccountAmount;
    }

    public String getObjectAccountOrderCount() {
        return objectAccountOrderCount;
    }

    public void setObjectAccountOrderCount(String objectAccountOrderCount) {
        this.objectAccountOrderCount = objectAccountOrderCount;
    }

    public String getObjectAccountAmount() {
        return objectAccountAmount;
    }

    public void setObjectAccountAmount(String objectAccountAmount) {
        this.objectAccountAmount = objectAccountAmount;
    }

    public String getReceiptAccountAmount() {
        return receiptAccountAmount;
    }

    public void setReceiptAccountAmount(String receiptAccountAmount) {
        this.receiptAccountAmount = receiptAccountAmount;
    }

    public String getReceiptAccountOrderCount() {
        return receiptAccountOrderCount;
    }

    public void setReceiptAccountOrderCount(String receiptAccountOrderCount) {
        this.receiptAccountOrderCount = receiptAccountOrderCount;
    }
}

/*
 * Carries one invoice application as text fields with getters only, plus its list of detail lines
 * and one mutable flag for the expanded state of its list row. openDetail is the single field with
 * a setter, so it is the only value here the UI can change in place.
 */
package com.zg.basebiz.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 开票申请. Amounts and rates are text; openDetail is the local expand flag of the list row.
 */
public class InvoiceDto implements Serializable {

    private String invoiceId;
    private String applyCode;
    private String applyCodeRemark;
    private String applyStatus;// 申请状态
    private String applyTime;
    private String expenseType;// 费用类型 10:运费 20:杂费
    /**
     * Kept as text, so any arithmetic or formatting needs an explicit parse, which fails on null
     * or non-numeric input.
     */
    private String invoiceAmount;
    private String invoiceTitle;
    private String taxpayerNumber;
    /**
     * Rate is text too; parse it before any calculation with invoiceAmount.
     */
    private String taxRate;
    private String taxType;// 开票类型
    private String returnRemark;
    /**
     * Null when the response has no detail lines; check before iterating.
     */
    private ArrayList<InvoiceDetailDto> invoiceDetailList;
    /**
     * Defaults to false, so every row starts collapsed until setOpenDetail(true).
     */
    private boolean openDetail;

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getApplyCode() {
        return applyCode;
    }

    public String getApplyCodeRemark() {
        return applyCodeRemark;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getTaxpayerNumber() {
        return taxpayerNumber;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public String getTaxType() {
        return taxType;
    }

    public String getReturnRemark() {
        return returnRemark;
    }

    public ArrayList<InvoiceDetailDto> getInvoiceDetailList() {
        return invoiceDetailList;
    }

    public boolean isOpenDetail() {
        return openDetail;
    }

    public void setOpenDetail(boolean openDetail) {
        this.openDetail = openDetail;
    }
}

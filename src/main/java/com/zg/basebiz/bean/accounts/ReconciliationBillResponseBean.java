/*
 * Response body for a reconciliation bill query, layered on BaseResponse: a total value, the list
 * of AccountBillDto rows, and freight, incidental and overall amount totals, all kept as strings.
 */
package com.zg.basebiz.bean.accounts;

import com.zg.common.base.BaseResponse;

import java.util.List;

public class ReconciliationBillResponseBean extends BaseResponse {

    private String total;
    /**
     * The list is held by reference exactly as passed to the setter and is null until set, so
     * callers must check it before iterating.
     */
    private List<AccountBillDto> accountBillList;
    private String totalFreightAmount;
    private String totalIncidentalAmount;
    /**
     * The overall amount is stored as sent; nothing here derives it from the freight and
     * incidental totals.
     */
    private String totalAmount;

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

    public List<AccountBillDto> getAccountBillList() {
        return accountBillList;
    }

    public void setAccountBillList(List<AccountBillDto> accountBillList) {
        this.accountBillList = accountBillList;
    }
}

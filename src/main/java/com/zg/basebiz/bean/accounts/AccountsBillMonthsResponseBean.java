/*
 * Response extending BaseResponse with a list of ReconlicationBean entries plus total and
 * totalAmount strings.
 */
package com.zg.basebiz.bean.accounts;

import com.zg.common.base.BaseResponse;

import java.util.List;

public class AccountsBillMonthsResponseBean extends BaseResponse {

    /**
     * Stored as set; it is not taken from the size of accountBillMonthList.
     */
    private String total;
    private String totalAmount;
    private List<ReconlicationBean> accountBillMonthList;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<ReconlicationBean> getAccountBillMonthList() {
        return accountBillMonthList;
    }

    public void setAccountBillMonthList(List<ReconlicationBean> accountBillMonthList) {
        this.accountBillMonthList = accountBillMonthList;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}

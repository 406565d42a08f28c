/*
 * Wraps a list of ReconlicationBean month rows together with a total amount and a total string,
 * and extends BaseResponse so it can be used wherever that type is expected.
 */
package com.zg.basebiz.bean.accounts;

import com.zg.common.base.BaseResponse;

import java.util.List;

public class ReconlicationResponseBean extends BaseResponse {
    private String totalAmount;
    /**
     * The getter returns the same list instance the setter received, and the field stays null
     * until it is set.
     */
    private List<ReconlicationBean> settlementMonthList;
    private String total;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<ReconlicationBean> getSettlementMonthList() {
        return settlementMonthList;
    }

    public void setSettlementMonthList(List<ReconlicationBean> settlementMonthList) {
        this.settlementMonthList = settlementMonthList;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}

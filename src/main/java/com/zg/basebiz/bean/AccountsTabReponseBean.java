/*
 * Holds one settlement tab response on top of BaseResponse: a total count kept as a string, a
 * settlement summary, a pay-status summary and a list of settlement details. It only stores
 * values.
 */
package com.zg.basebiz.bean;

import com.zg.basebiz.bean.accounts.PayStatusSumDto;
import com.zg.common.base.BaseResponse;

import java.util.ArrayList;

public class AccountsTabReponseBean extends BaseResponse {
    private String totalCount;
    /**
     * Has no initializer, unlike payStatusSum and settlementList, so getSettlementSum returns null
     * until setSettlementSum runs. Callers that read the other two can rely on non-null objects
     * from construction.
     */
    private SettlementSumDto settlementSum;
    private PayStatusSumDto payStatusSum = new PayStatusSumDto();
    private ArrayList<SettlementDetailDto> settlementList = new ArrayList<SettlementDetailDto>();

    public ArrayList<SettlementDetailDto> getSettlementList() {
        return settlementList;
    }

    public void setSettlementList(ArrayList<SettlementDetailDto> settlementList) {
        this.settlementList = settlementList;
    }

    public SettlementSumDto getSettlementSum() {
        return settlementSum;
    }

    public void setSettlementSum(SettlementSumDto settlementSum) {
        this.settlementSum = settlementSum;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }


    public PayStatusSumDto getPayStatusSum() {
        return payStatusSum;
    }

    public void setPayStatusSum(PayStatusSumDto payStatusSum) {
        this.payStatusSum = payStatusSum;
    }
}

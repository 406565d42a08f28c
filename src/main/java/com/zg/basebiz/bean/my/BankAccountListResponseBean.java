/*
 * Extends BaseResponse with a single BankAccountInfo list, which is null until the setter runs.
 */
package com.zg.basebiz.bean.my;

import com.zg.common.base.BaseResponse;

import java.util.List;

/**
 * 查询签约银行卡列表
 */
public class BankAccountListResponseBean extends BaseResponse {
    /**
     * Uses the same field name and type as in BankDetailResponseBean, so both replies carry the
     * same shape of list.
     */
    private List<BankAccountInfo> loadUserBankAccountInfoDtoList;

    public List<BankAccountInfo> getLoadUserBankAccountInfoDtoList() {
        return loadUserBankAccountInfoDtoList;
    }

    public void setLoadUserBankAccountInfoDtoList(List<BankAccountInfo> loadUserBankAccountInfoDtoList) {
        this.loadUserBankAccountInfoDtoList = loadUserBankAccountInfoDtoList;
    }
}

/*
 * Extends BaseResponse with a BankAccountInfo list under the same name as in the list reply, so
 * both are read the same way. The list stays null until it is set.
 */
package com.zg.basebiz.bean.my;

import com.zg.common.base.BaseResponse;

import java.util.List;

public class BankDetailResponseBean extends BaseResponse {
    private List<BankAccountInfo> loadUserBankAccountInfoDtoList;

    public List<BankAccountInfo> getLoadUserBankAccountInfoDtoList() {
        return loadUserBankAccountInfoDtoList;
    }

    public void setLoadUserBankAccountInfoDtoList(List<BankAccountInfo> loadUserBankAccountInfoDtoList) {
        this.loadUserBankAccountInfoDtoList = loadUserBankAccountInfoDtoList;
    }
}

/*
 * Extends BaseResponse with a list of BankInfoBean entries, which stays null until
 * setBankInfoModelList is called.
 */
package com.zg.basebiz.bean.my;

import com.zg.common.base.BaseResponse;

import java.util.List;

/**
 * 文 件 名: BankInfoFeed
 */
public class BankInfoFeed extends BaseResponse {
    private List<BankInfoBean> bankInfoModelList;

    public List<BankInfoBean> getBankInfoModelList() {
        return bankInfoModelList;
    }

    public void setBankInfoModelList(List<BankInfoBean> bankInfoModelList) {
        this.bankInfoModelList = bankInfoModelList;
    }
}

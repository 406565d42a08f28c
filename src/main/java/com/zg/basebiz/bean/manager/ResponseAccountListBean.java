/*
 * Response holding the sub-account list as AccountDto entries, read-only through its getter.
 */
package com.zg.basebiz.bean.manager;

import com.zg.basebiz.bean.accounts.AccountDto;
import com.zg.common.base.BaseResponse;

import java.util.List;

/**
 * 子账号列表.
 */
public class ResponseAccountListBean extends BaseResponse {

    private List<AccountDto> accountList;

    public List<AccountDto> getAccountList() {
        return accountList;
    }
}

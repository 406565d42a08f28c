/*
 * Pairs a bank-account flag string with the account details in a BaseResponse, and both are set
 * through the constructor.
 */
package com.zg.basebiz.bean;

import com.zg.common.base.BaseResponse;

public class BankInfor extends BaseResponse {
    private UserAccountDto bankAccountInfo;
    private String hasBankAccount;
    /**
     * This is the only constructor, so the class has no no-argument constructor. Both arguments
     * are stored unchecked, including null.
     */
    public BankInfor(String hasBankAccount,UserAccountDto bankAccountInfo) {
        this.hasBankAccount = hasBankAccount;
        this.bankAccountInfo = bankAccountInfo;
    }

    /**
     * Under JavaBeans naming this getter and setter pair exposes a property called userAccount,
     * while the backing field is named bankAccountInfo.
     */
    public UserAccountDto getUserAccount() {
        return bankAccountInfo;
    }

    public void setUserAccount(UserAccountDto bankAccountInfo) {
        this.bankAccountInfo = bankAccountInfo;
    }

    public String getHasBankAccount() {
        return hasBankAccount;
    }

    public void setHasBankAccount(String hasBankAccount) {
        this.hasBankAccount = hasBankAccount;
    }
}

/*
 * Describes one payee bank account: bank and card details, holder and contact identity, the
 * enabled and authorization states, whether to show the authorization button, and this month's
 * paid and in-transit amounts. Every field is a string with only a getter. Flags such as enabled
 * must be compared as text, and amounts parsed before any arithmetic.
 */
package com.zg.basebiz.bean.my;

import java.io.Serializable;

/**
 * 收款银行账户. enabled: 1启用 0禁用; payeeAuthStatus: 2授权成功 1邀约中 0未授权.
 */
public class BankAccountInfo implements Serializable {

    private String id;
    private String bankId;
    private String bank;
    private String bankAccount;// 户名
    private String bankCardNumber;
    private String identityCard;
    private String mobilePhone;
    private String contactsName;
    private String contactsIdentityCard;
    private String enabled;
    /**
     * Compare against the status codes in the class comment as strings.
     */
    private String payeeAuthStatus;
    /**
     * Visibility is given directly here rather than derived from payeeAuthStatus; its encoding is
     * not defined by this class.
     */
    private String isShowPayeeAuthBtn;
    private String paidThisMonth;// 本月已付
    private String notPaidInTransit;// 在途未付

    public String getId() {
        return id;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBank() {
        return bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getContactsIdentityCard() {
        return contactsIdentityCard;
    }

    public String getEnabled() {
        return enabled;
    }

    public String getPayeeAuthStatus() {
        return payeeAuthStatus;
    }

    public String getIsShowPayeeAuthBtn() {
        return isShowPayeeAuthBtn;
    }

    public String getPaidThisMonth() {
        return paidThisMonth;
    }

    public String getNotPaidInTransit() {
        return notPaidInTransit;
    }
}

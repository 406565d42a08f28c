/*
 * Holds one sub-account's id, user name, phone and status code as text with getters only, plus a
 * choice flag the UI can toggle.
 */
package com.zg.basebiz.bean.accounts;

import java.io.Serializable;

/**
 * 子账号. accountStatus is the code text ("0".."4"); choice is the local selection flag.
 */
public class AccountDto implements Serializable {

    private String id;
    private String userName;
    private String mobilePhone;
    /**
     * Compared as text, so status checks use equals on the code string rather than numeric
     * comparison.
     */
    private String accountStatus;
    /**
     * False by default.
     */
    private boolean choice;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}

/*
 * One bank choice: its id and shown name as strings, read through getters only.
 */
package com.zg.basebiz.bean.my;

import java.io.Serializable;

/**
 * 银行.
 */
public class BankInfoBean implements Serializable {

    private String bankId;
    private String bankName;

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }
}

package com.zg.basebiz.bean.my;

import java.io.Serializable;

/**
 * 银行.
 */
public class BankInfoBean implements Serializable {

    private String bankName;

    public String getBankName() {
        return bankName;
    }
}

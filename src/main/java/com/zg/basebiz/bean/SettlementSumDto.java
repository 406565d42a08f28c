/*
 * Pairs the already paid and unpaid amounts as strings given to its only constructor; declaring
 * that constructor means the class has no no-argument one, and no relation between the two amounts
 * is enforced.
 */
package com.zg.basebiz.bean;

import java.io.Serializable;

public class SettlementSumDto implements Serializable {
    private String alreadyPayedAmount;

    public SettlementSumDto(String alreadyPayedAmount, String unPayedAmount) {
        this.alreadyPayedAmount = alreadyPayedAmount;
        this.unPayedAmount = unPayedAmount;
    }

    private String unPayedAmount;


    public String getAlreadyPayedAmount() {
        return alreadyPayedAmount;
    }

    public void setAlreadyPayedAmount(String alreadyPayedAmount) {
        this.alreadyPayedAmount = alreadyPayedAmount;
    }

    public String getUnPayedAmount() {
        return unPayedAmount;
    }

    public void setUnPayedAmount(String unPayedAmount) {
        this.unPayedAmount = unPayedAmount;
    }
}

/*
 * Holds the same three totals as ExpenseSumDto (overall expense, freight and incidental), kept as
 * strings with no arithmetic between them.
 */
package com.zg.basebiz.bean.accounts;

import java.io.Serializable;

/**
 * Each getter returns null until its setter is called.
 */
public class PayStatusSumDto implements Serializable {
    //总费用
    private String totalExpense;
    //总运费
    private String totalFreight;
    //总杂费
    private String totalIncidental;

    public String getTotalExpense() {
        return totalExpense;
    }

    public void setTotalExpense(String totalExpense) {
        this.totalExpense = totalExpense;
    }

    public String getTotalFreight() {
        return totalFreight;
    }

    public void setTotalFreight(String totalFreight) {
        this.totalFreight = totalFreight;
    }

    public String getTotalIncidental() {
        return totalIncidental;
    }

    public void setTotalIncidental(String totalIncidental) {
        this.totalIncidental = totalIncidental;
    }
}

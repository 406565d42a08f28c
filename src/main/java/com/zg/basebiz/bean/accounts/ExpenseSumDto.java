/*
 * Holds three expense totals (overall, freight and incidental) as text, exactly as set; nothing
 * here adds freight and incidental or checks that they match the overall total.
 */
package com.zg.basebiz.bean.accounts;

import java.io.Serializable;

/**
 * All fields stay null until they are set.
 */
public class ExpenseSumDto implements Serializable {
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

/*
 * Carries three settlement amounts (settled, unsettled and in progress) plus a fourth string tied
 * to the settled amount. All four are plain serializable strings with no arithmetic or checks
 * between them.
 */
package com.zg.basebiz.bean.accounts;

import java.io.Serializable;

public class SettlementSumDto implements Serializable {

    // 已结算金额
    private String hasSettleExpense;
    // 未结算金额
    private String unSettleExpense;
    // 结算中金额
    private String onSettleExpense;
    // 已结算金额截取
    private String hasSettleExpenseDate;

    /**
     * Nothing ties the three amounts together: no total is computed, and a null or non-numeric
     * string is stored and returned unchanged.
     */
    public String getHasSettleExpense() {
        return hasSettleExpense;
    }

    public void setHasSettleExpense(String hasSettleExpense) {
        this.hasSettleExpense = hasSettleExpense;
    }

    public String getUnSettleExpense() {
        return unSettleExpense;
    }

    public void setUnSettleExpense(String unSettleExpense) {
        this.unSettleExpense = unSettleExpense;
    }

    public String getOnSettleExpense() {
        return onSettleExpense;
    }

    public void setOnSettleExpense(String onSettleExpense) {
        this.onSettleExpense = onSettleExpense;
    }

    public String getHasSettleExpenseDate() {
        return hasSettleExpenseDate;
    }

    public void setHasSettleExpenseDate(String hasSettleExpenseDate) {
        this.hasSettleExpenseDate = hasSettleExpenseDate;
    }
}

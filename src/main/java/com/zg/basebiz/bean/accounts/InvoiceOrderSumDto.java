/*
 * Holds invoiced and not-yet-invoiced order counts, with the expense total for each group, all as
 * unparsed text that stays null until its setter runs.
 */
package com.zg.basebiz.bean.accounts;

import java.io.Serializable;

/**
 * Counts and amounts are kept separately per group, so any figure across both groups must be
 * computed by the caller after parsing; for example, "3" invoiced plus "2" uninvoiced gives 5
 * orders.
 */
public class InvoiceOrderSumDto implements Serializable {
    //已开票订单数
    private String hasInvoiceOrderCount;
    //已开票总费用
    private String hasInvoiceOrderExpense;
    //未开票订单数
    private String unInvoiceOrderCount;
    //未开票总费用
    private String unInvoiceOrderExpense;

    public String getHasInvoiceOrderCount() {
        return hasInvoiceOrderCount;
    }

    public void setHasInvoiceOrderCount(String hasInvoiceOrderCount) {
        this.hasInvoiceOrderCount = hasInvoiceOrderCount;
    }

    public String getHasInvoiceOrderExpense() {
        return hasInvoiceOrderExpense;
    }

    public void setHasInvoiceOrderExpense(String hasInvoiceOrderExpense) {
        this.hasInvoiceOrderExpense = hasInvoiceOrderExpense;
    }

    public String getUnInvoiceOrderCount() {
        return unInvoiceOrderCount;
    }

    public void setUnInvoiceOrderCount(String unInvoiceOrderCount) {
        this.unInvoiceOrderCount = unInvoiceOrderCount;
    }

    public String getUnInvoiceOrderExpense() {
        return unInvoiceOrderExpense;
    }

    public void setUnInvoiceOrderExpense(String unInvoiceOrderExpense) {
        this.unInvoiceOrderExpense = unInvoiceOrderExpense;
    }
}

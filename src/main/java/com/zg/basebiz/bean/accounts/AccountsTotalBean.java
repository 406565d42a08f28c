/*
 * Bundles four statistic groups into one response extending BaseResponse: bills, invoices,
 * receipts and settlements, each as its own DTO.
 */
package com.zg.basebiz.bean.accounts;

import com.zg.common.base.BaseResponse;

public class AccountsTotalBean extends BaseResponse {

    //1、账单统计
    private AccountBillSumDto accountBillSum;
    //2、开票统计
    private InvoiceOrderSumDto invoiceOrderSum;
    //3、收账统计
    private ReceiptOrderSumDto receiptOrderSum;
    //4、结算统计
    private SettlementSumDto settleSum;

    /**
     * Each group has no default value and stays null until its setter is called, so readers should
     * check for null before using it.
     */
    public SettlementSumDto getSettleSum() {
        return settleSum;
    }

    public void setSettleSum(SettlementSumDto settleSum) {
        this.settleSum = settleSum;
    }

    public InvoiceOrderSumDto getInvoiceOrderSum() {
        return invoiceOrderSum;
    }

    public void setInvoiceOrderSum(InvoiceOrderSumDto invoiceOrderSum) {
        this.invoiceOrderSum = invoiceOrderSum;
    }

    public ReceiptOrderSumDto getReceiptOrderSum() {
        return receiptOrderSum;
    }

    public void setReceiptOrderSum(ReceiptOrderSumDto receiptOrderSum) {
        this.receiptOrderSum = receiptOrderSum;
    }

    public AccountBillSumDto getAccountBillSum() {
        return accountBillSum;
    }

    public void setAccountBillSum(AccountBillSumDto accountBillSum) {
        this.accountBillSum = accountBillSum;
    }
}

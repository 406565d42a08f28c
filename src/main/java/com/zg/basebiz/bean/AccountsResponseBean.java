/*
 * Holds one account response on top of BaseResponse: a list of carrier invoices, a total and a
 * bank-account flag kept as strings, and invoice-info and expense-sum objects. Every member is
 * plain storage, and no method computes or checks a value.
 */
package com.zg.basebiz.bean;

import com.zg.basebiz.bean.accounts.ExpenseSumDto;
import com.zg.common.base.BaseResponse;

import java.util.ArrayList;

public class AccountsResponseBean extends BaseResponse {
    /**
     * Starts as an empty list, so callers can read it or add to it before any setter runs. The
     * setter replaces the reference and accepts null, after which the getter returns null;
     * invoiceInfoDto and expenseSumDto start non-null for the same reason.
     */
    private ArrayList<InvoiceDto> carrierInvoiceDtoList = new ArrayList<InvoiceDto>();
    private String total;
    private String hasBankAccount;
    private InvoiceInfoDto invoiceInfoDto = new InvoiceInfoDto();
    private ExpenseSumDto expenseSumDto = new ExpenseSumDto();


    public ArrayList<InvoiceDto> getCarrierInvoiceDtoList() {
        return carrierInvoiceDtoList;
    }

    public void setCarrierInvoiceDtoList(ArrayList<InvoiceDto> carrierInvoiceDtoList) {
        this.carrierInvoiceDtoList = carrierInvoiceDtoList;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getHasBankAccount() {
        return hasBankAccount;
    }

    public void setHasBankAccount(String hasBankAccount) {
        this.hasBankAccount = hasBankAccount;
    }

    public InvoiceInfoDto getInvoiceInfoDto() {
        return invoiceInfoDto;
    }

    public void setInvoiceInfoDto(InvoiceInfoDto invoiceInfoDto) {
        this.invoiceInfoDto = invoiceInfoDto;
    }


    public ExpenseSumDto getExpenseSumDto() {
        return expenseSumDto;
    }

    public void setExpenseSumDto(ExpenseSumDto expenseSumDto) {
        this.expenseSumDto = expenseSumDto;
    }
}

/*
 * Extends BaseResponse with a carrier's invoice details (title, tax number, phone, address split
 * into area and detail parts, bank name and account) and a mailing contact. Every field has a
 * getter and no setter here, so a field absent from the response reads back as null.
 */
package com.zg.basebiz.bean;

import com.zg.common.base.BaseResponse;

/**
 * 开票资料与邮寄地址 of the carrier.
 */
public class InvoiceInfoBean extends BaseResponse {

    private String invoiceTitle;
    private String invoiceTaxNumber;
    private String invoiceTelephone;
    /**
     * Area part of the invoice address; the street-level part is in invoiceDetailAddress, whereas
     * InvoiceInfoDto keeps a single invoiceAddress.
     */
    private String invoiceAreaAddress;
    private String invoiceDetailAddress;
    private String bankName;
    private String bankAccount;
    /**
     * Mail fields are separate from the invoice phone and address, so the mailing contact can
     * differ from the invoicing one.
     */
    private String mailReceiver;
    private String mailTelephone;
    private String mailAddress;

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getInvoiceTaxNumber() {
        return invoiceTaxNumber;
    }

    public String getInvoiceTelephone() {
        return invoiceTelephone;
    }

    public String getInvoiceAreaAddress() {
        return invoiceAreaAddress;
    }

    public String getInvoiceDetailAddress() {
        return invoiceDetailAddress;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getMailReceiver() {
        return mailReceiver;
    }

    public String getMailTelephone() {
        return mailTelephone;
    }

    public String getMailAddress() {
        return mailAddress;
    }
}

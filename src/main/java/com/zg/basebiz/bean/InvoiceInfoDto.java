/*
 * Holds invoice details and a mailing contact for one entry of an accounts list, as text fields
 * with getters and no setters.
 */
package com.zg.basebiz.bean;

import java.io.Serializable;

/**
 * 开票资料与邮寄地址, as sent inside the accounts list.
 */
public class InvoiceInfoDto implements Serializable {

    private String invoiceTitle;
    private String invoiceTaxNumber;
    private String invoiceTelephone;
    /**
     * One address string, where InvoiceInfoBean splits the address into area and detail parts;
     * copying between the two types needs a join or split.
     */
    private String invoiceAddress;
    private String bankName;
    private String bankAccount;
    /**
     * Mail fields are kept apart from the invoice telephone and address, so the two contacts can
     * differ.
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

    public String getInvoiceAddress() {
        return invoiceAddress;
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

/*
 * Holds one bank account record for a company: bank name and account number, an image reference,
 * taxpayer number, address, phone and references to supporting files, plus an audit status. The
 * constructor fills every field except the audit status, which stays null until setAuditStatus is
 * called; everything else is plain getters and setters.
 */
package com.zg.basebiz.bean;

import java.io.Serializable;

public class UserAccountDto implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * field changes; changing this number makes those copies fail to deserialize.
     */
    private static final long serialVersionUID = -7060210544600464481L;

    /**
     * This is the only constructor, so every instance must be built with all eleven values in this
     * exact positional order, and there is no no-argument constructor; swapping two arguments
     * still compiles because all eleven are Strings.
     */
    public UserAccountDto(String id, String bankName, String bankAccount, String bankImgUrl, String companyId,
                          String taxpayerNumber, String address, String telPhone, String taxpayerProveImage,
                          String accountFile, String remarkFile) {
        this.id = id;
        this.bankName = bankName;
        this.bankAccount = bankAccount;
        this.bankImgUrl = bankImgUrl;
        this.companyId = companyId;
        this.taxpayerNumber = taxpayerNumber;
        this.address = address;
        this.telPhone = telPhone;
        this.taxpayerProveImage = taxpayerProveImage;
        // accountFile and remarkFile are the last two arguments; like the rest they are stored
        // straight through with no check, so null or empty strings are kept as given.
        this.accountFile = accountFile;
        this.remarkFile = remarkFile;
    }

    //ID
    private String id;
    //银行名称
    private String bankName;
    //银行账户
    private String bankAccount;
    //银行图片
    private String bankImgUrl;
    //companyId
    private String companyId;
    //纳税人识别号
    private String taxpayerNumber;
    //地址
    private String address;
    //手机号
    private String telPhone;
    //纳税人证明
    private String taxpayerProveImage;
    //开户行许可证or基本存款账户信息表
    private String accountFile;
    /**
     * Set as the eleventh constructor argument and otherwise changed only through setRemarkFile.
     */
    private String remarkFile;
    //审核状态
    private String auditStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setTaxpayerNumber(String taxpayerNumber) {
        this.taxpayerNumber = taxpayerNumber;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public void setTaxpayerProveImage(String taxpayerProveImage) {
        this.taxpayerProveImage = taxpayerProveImage;
    }

    public void setAccountFile(String accountFile) {
        this.accountFile = accountFile;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getTaxpayerNumber() {
        return taxpayerNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public String getTaxpayerProveImage() {
        return taxpayerProveImage;
    }

    public String getAccountFile() {
        return accountFile;
    }

    public String getBankImgUrl() {
        return bankImgUrl;
    }

    public void setBankImgUrl(String bankImgUrl) {
        this.bankImgUrl = bankImgUrl;
    }

    public String getRemarkFile() {
        return remarkFile;
    }

    public void setRemarkFile(String remarkFile) {
        this.remarkFile = remarkFile;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }
}

/*
 * Gathers a user's certification picture: identity and company, the list of linked companies,
 * audit and upload state, carrier role and phone, upgrade and entrust state, and bank account
 * state. Every status is a string code, so checks compare text, and a code that was never set
 * stays null. It is not a BaseResponse itself; UpCertificateBean carries it as its userBaseDto.
 */
package com.zg.basebiz.bean.my;

import com.zg.basebiz.bean.CompanyInfoDto;

import java.util.ArrayList;
import java.util.List;

public class CertificateUser {
    private String userId;
    private String userName;
    private String companyId;
    private String companyName;
    /**
     * Carried as text like the other flags, and nothing here derives it from the other fields.
     */
    private String isSetLine;

    /**
     * Starts as an empty list, and the getter returns that same list, so callers can add companies
     * in place. Only setCompanyInfoList(null) makes it null.
     */
    private List<CompanyInfoDto> companyInfoList = new ArrayList<>();

    /**
     * 审核状态: -1:审核拒绝 0：未审核 1：已认证 2：审核中 3:认证失败 4 上传资料完成
     */
    private String auditStatus;

    /**
     * 0表示未上传，1表示已上传
     */
    private String isUploadCertificate;
    /**
     * Each flag below is independent text. For example, entrustAuditStatus "3" and isEntrust "0"
     * can both be set at once, since the bean enforces no link between them.
     */
    private String roleType;//用户类型  用来判断是否是实际承运人
    private String transportPersonnelTelephone;//实际承运人手机号
    private String isUpgrading;// 0 没有正在申请升级  1  正在申请升级
    private String isEntrust;// 是否需要委托  0 不需要  1需要
    private String entrustAuditStatus;    //委托书审核状态   0未审核  1审核通过   2尚未上传 3审核不通过
    private String isBankAccount;// 是否设置银行卡,0没有1有
    /**
     * Stored alongside isBankAccount and bankAccountAuditStatus with no rule tying them together,
     * so a null id with isBankAccount "1" is possible.
     */
    private String bankAccountId;//银行卡银行账户ID
    private String bankAccountAuditStatus;//银行账户审核状态-1审核拒绝0未审核1审核通过2审核中3认证失败

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getIsSetLine() {
        return isSetLine;
    }

    public void setIsSetLine(String isSetLine) {
        this.isSetLine = isSetLine;
    }

    /**
     * Returns the raw code, such as "-1" or "4", without mapping it to a meaning.
     */
    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getIsUploadCertificate() {
        return isUploadCertificate;
    }

    public void setIsUploadCertificate(String isUploadCertificate) {
        this.isUploadCertificate = isUploadCertificate;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public String getTransportPersonnelTelephone() {
        return transportPersonnelTelephone;
    }

    public void setTransportPersonnelTelephone(String transportPersonnelTelephone) {
        this.transportPersonnelTelephone = transportPersonnelTelephone;
    }

    public String getIsUpgrading() {
        return isUpgrading;
    }

    public void setIsUpgrading(String isUpgrading) {
        this.isUpgrading = isUpgrading;
    }

    public List<CompanyInfoDto> getCompanyInfoList() {
        return companyInfoList;
    }

    public void setCompanyInfoList(List<CompanyInfoDto> companyInfoList) {
        this.companyInfoList = companyInfoList;
    }

    /**
     * Returns the raw entrust flag; whether entrustAuditStatus applies when the flag is "0" is
     * left to callers.
     */
    public String getIsEntrust() {
        return isEntrust;
    }

    public void setIsEntrust(String isEntrust) {
        this.isEntrust = isEntrust;
    }

    public String getEntrustAuditStatus() {
        return entrustAuditStatus;
    }

    public void setEntrustAuditStatus(String entrustAuditStatus) {
        this.entrustAuditStatus = entrustAuditStatus;
    }

    public String getIsBankAccount() {
        return isBankAccount;
    }

    public void setIsBankAccount(String isBankAccount) {
        this.isBankAccount = isBankAccount;
    }

    public String getBankAccountId() {
        return bankAccountId;
    }

    public void setBankAccountId(String bankAccountId) {
        this.bankAccountId = bankAccountId;
    }

    public String getBankAccountAuditStatus() {
        return bankAccountAuditStatus;
    }

    public void setBankAccountAuditStatus(String bankAccountAuditStatus) {
        this.bankAccountAuditStatus = bankAccountAuditStatus;
    }
}

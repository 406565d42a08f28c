/*
 * Describes a user: identity, role and account type, company context, transport contact details,
 * bank-account binding flags, a reject reason, a token and an optional individual driver record.
 * Several companies are kept in companyInfoList, which getCompanyInfoStr flattens into one string,
 * alongside a separate companyId and companyName pair. Three constructors fill zero, two or five
 * fields; every other field starts null except roleTypes, which starts as an empty list.
 */
package com.zg.basebiz.bean;

import com.zg.basebiz.bean.login.IndividualDriverBaseInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserBaseDto implements Serializable {
    /**
     * 用户ID
     */
    private String userId;

    /**
     * 用户姓名
     */
    private String userName;
    /**
     * 角色类型：配置数据
     */
    private String roleType;

    /**
     * 账户类型
     */
    private String accountType;

    /**
     * 公司类型
     */
    private String companyType;

    /**
     * 身份证号码
     */
    private String identityCard;

    /**
     * 运输人姓名
     */
    private String transportName;

    /**
     * 运输人联系电话
     */
    private String transportTelephone;

    /**
     * 是否多公司管理
     */
    private String moreCompany;

    /**
     * 登录后进入的页面类型
     */
    private String pageType;

    /**
     * 多公司(物流\\货主)
     */
    private List<CompanyInfoDto> companyInfoList;

    /**
     * 个体户（货主\\物流\\司机）
     */
    private String companyId;

    /**
     * 个体户（货主\\物流\\司机）
     */
    private String companyName;

    /**
     * 个体户（货主\\物流的企业路线管理、司机的个体驾驶）
     */
    private String isSetLine;

    /**
     * 个体户（司机）
     */
    private String transportPersonnelTelephone;

    /**
     * The token is stored as given and returned unchanged; this class neither issues nor checks
     * it.
     */
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * 多公司的拼接处理，获取拼接后的字符串
     */
    public String getCompanyInfoStr() {
        // Builds "id,name" for each company and joins the entries with semicolons, so companies
        // (A, X) and (B, Y) give "A,X;B,Y"; a null or empty list gives "".
        StringBuilder builder = new StringBuilder();
        if (companyInfoList != null && companyInfoList.size() > 0) {
            for (int i = 0; i < companyInfoList.size(); i ++) {
                // The separator goes before every entry except the first, so the result never
                // starts or ends with a semicolon.
                if (i != 0) {
                    builder.append(";");
                }
                // A null ID or name is appended as the text "null", and a null element in the list
                // throws a NullPointerException here.
                builder.append(companyInfoList.get(i).getCompanyId());
                builder.append(",");
                builder.append(companyInfoList.get(i).getCompanyName());
            }
            return builder.toString();
        }
        return "";
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getIsSetLine() {
        return isSetLine;
    }

    public void setIsSetLine(String isSetLine) {
        this.isSetLine = isSetLine;
    }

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

    public String getMoreCompany() {
        return moreCompany;
    }

    public void setMoreCompany(String moreCompany) {
        this.moreCompany = moreCompany;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public List<CompanyInfoDto> getCompanyInfoList() {
        return companyInfoList;
    }

    public void setCompanyInfoList(List<CompanyInfoDto> companyInfoList) {
        this.companyInfoList = companyInfoList;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * Returns the list itself, which starts empty rather than null, so callers can iterate or add
     * without a null check unless setRoleTypes(null) has been called.
     */
    public List<String> getRoleTypes() {
        return roleTypes;
    }

    public void setRoleTypes(List<String> roleTypes) {
        this.roleTypes = roleTypes;
    }

    /**
     * 角色类型集合：调度、组织...
     */
    private List<String> roleTypes = new ArrayList<>();

    /**
     * 是否为个体户的标识
     */
    private String enabled;

    /**
     * 是否绑定个人账户的标识
     */
    private String isBankAccount;

    /**
     * bankAccountId and bankAccountAuditStatus sit beside isBankAccount with no link kept between
     * them, so an ID can be present whatever the flag says.
     */
    private String bankAccountId;

    private String bankAccountAuditStatus;

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getCompanyType() {
        return companyType;
    }

    /**
     * roleType is a single string kept separately from roleTypes; the class does not keep the two
     * in agreement.
     */
    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    /**
     * Stored and returned as given; nothing here clears it when other status fields change.
     */
    private String rejectReason;

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getTransportName() {
        return transportName;
    }

    public void setTransportName(String transportName) {
        this.transportName = transportName;
    }

    public String getTransportTelephone() {
        return transportTelephone;
    }

    public void setTransportTelephone(String transportTelephone) {
        this.transportTelephone = transportTelephone;
    }

    public IndividualDriverBaseInfo getIndividualDriverBaseInfo() {
        return individualDriverBaseInfo;
    }

    public void setIndividualDriverBaseInfo(IndividualDriverBaseInfo individualDriverBaseInfo) {
        this.individualDriverBaseInfo = individualDriverBaseInfo;
    }

    /**
     * Declared after its accessors; it stays null unless setIndividualDriverBaseInfo is called,
     * and the getter returns that same object.
     */
    private IndividualDriverBaseInfo individualDriverBaseInfo;

    /**
     * Leaves every field null except roleTypes, which its initializer still sets to an empty list.
     */
    public UserBaseDto() {
    }

    public UserBaseDto(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    /**
     * Fills the single-company fields without touching companyInfoList, so getCompanyInfoStr still
     * returns "" for an instance built this way.
     */
    public UserBaseDto(String userId, String userName, String companyId, String companyName, String isSetLine) {
        this.userId = userId;
        this.userName = userName;
        this.companyId = companyId;
        this.companyName = companyName;
        this.isSetLine = isSetLine;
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

    /**
     * transportPersonnelTelephone is distinct from transportTelephone; each has its own accessors,
     * and setting one never changes the other.
     */
    public String getTransportPersonnelTelephone() {
        return transportPersonnelTelephone;
    }

    public void setTransportPersonnelTelephone(String transportPersonnelTelephone) {
        this.transportPersonnelTelephone = transportPersonnelTelephone;
    }
}

/*
 * Holds one user's profile and certification data for passing between layers, as mutable string
 * fields plus a list of company entries. Values come in through one of two constructors, which
 * fill the identity, company and certificate-image fields in one call, or through individual
 * setters. Fields that a constructor does not touch stay null until their setter runs. The only
 * derived value is getCompanyInfoStr, which flattens companyInfoList into one string separated by
 * commas and semicolons. Flags and status codes are kept as strings, so callers compare text
 * codes, not numbers.
 */
package com.zg.basebiz.bean;

import java.util.List;

public class UserDto {
    /**
     * Kept separate from userId: neither constructor sets it, so it is filled only through setId.
     */
    private String id;

    /**
     * Set by both constructors, unlike id above.
     */
    private String userId;
    private String userName;//用户名称
    private String userTelephone;
    /**
     * Distinct from userIdentitCard below: the constructors fill only userIdentitCard, so this
     * field is set only through setUserIdentityCard.
     */
    private String userIdentityCard;//用户身份证号码
    private String companyName;//公司名称
    private String certificateType;//证件类型：3：营业执照
    private String tradingCertificateImage;//营业执照
    private String taxRegistrationCertificateImage;//税务登记证
    private String organizationCodeCertificateImage;//组织结构代码证
    private String roadTransportCertificateImage;//道路运输证
    private String drivingLicenseImage;//行驶证
    /**
     * Spelled without the y and kept as its own field; this is the one both constructors fill.
     */
    private String userIdentitCard;//身份证
    private String authorizationCertificateImage;  // 授权书
    /**
     * Held as a string, so checks must compare against the text code, for example "3", not an int.
     */
    private String auditStatus;//审核状态 员工 授权银行账户 1 不通过过 2 审核中 3审核通过
    private String isUploadCertificate;//判断是否提交证件照，0不用提交 1提交
    /**
     * Neither constructor sets this field or the entrust and bank-account fields below, so they
     * stay null until their setters are called.
     */
    private String pageType;//页面类型 1 渲染金融/分销/司机端页面，仅用于展示  0--渲染货主端页面 3-渲染支付确认页面
    private String isEntrust;//是否委托开票
    private String entrustAuditStatus;//委托开票审核状态,0--不通过，1--待审核,2--审核通过
    private String isBankAccount;//是否授权银行账号
    private String bankAccountId;//银行账号id
    /**
     * Uses the same code set as auditStatus but is stored separately, so the two statuses can hold
     * different values.
     */
    private String bankAccountAuditStatus;//审核状态 员工 授权银行账户 1 不通过过 2 审核中 3审核通过

    private String identityCardBackImageUrl;//身份证反面
    private String identityCardFrontImageUrl;//身份证正面

    private String roleType;

    //所属公司（多选:公司id,公司名称;公司Id2,公司名称2）
    private List<CompanyInfoDto> companyInfoList;

    /**
     * Stored as the text "1" or "0" rather than a boolean, so it can also be null when never set.
     */
    private String hasGrade;//是否有评级 1有，0没有

    private String level;//评级

    private String isUpgrading;//1正在升级 0 不在升级

    private String transportPersonnelTelephone;//货运专员电话

    public String getIsUpgrading() {
        return isUpgrading;
    }

    public void setIsUpgrading(String isUpgrading) {
        this.isUpgrading = isUpgrading;
    }

    public String getTransportPersonnelTelephone() {
        return transportPersonnelTelephone;
    }

    public void setTransportPersonnelTelephone(String transportPersonnelTelephone) {
        this.transportPersonnelTelephone = transportPersonnelTelephone;
    }

    /**
     * Also set by the 14-argument constructor; the 13-argument constructor leaves it null. Its
     * getter sits further down, after getIsUploadCertificate.
     */
    public void setAuthorizationCertificateImage(String authorizationCertificateImage) {
        this.authorizationCertificateImage = authorizationCertificateImage;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in later
     * getCompanyInfoStr results.
     */
    public List<CompanyInfoDto> getCompanyInfoList() {
        return companyInfoList;
    }

    /**
     * Keeps the given reference as is; passing null makes getCompanyInfoStr return an empty
     * string.
     */
    public void setCompanyInfoList(List<CompanyInfoDto> companyInfoList) {
        this.companyInfoList = companyInfoList;
    }

    /**
     * Leaves every field null, for callers that fill the object through setters.
     */
    public UserDto() {
    }

    /**
     * Fills the same thirteen fields as the next constructor plus authorizationCertificateImage;
     * id, userIdentityCard, pageType, the entrust, bank-account, grade and upgrade fields,
     * roleType and companyInfoList stay null.
     */
    public UserDto(String userId, String userName, String userTelephone, String companyName,
                   String certificateType, String tradingCertificateImage, String taxRegistrationCertificateImage,
                   String organizationCodeCertificateImage, String roadTransportCertificateImage,
                   String drivingLicenseImage, String userIdentitCard, String auditStatus,
                   String isUploadCertificate, String authorizationCertificateImage) {
        this.userId = userId;
        this.userName = userName;
        this.userTelephone = userTelephone;
        this.companyName = companyName;
        this.certificateType = certificateType;
        this.tradingCertificateImage = tradingCertificateImage;
        this.taxRegistrationCertificateImage = taxRegistrationCertificateImage;
        this.organizationCodeCertificateImage = organizationCodeCertificateImage;
        this.roadTransportCertificateImage = roadTransportCertificateImage;
        this.drivingLicenseImage = drivingLicenseImage;
        this.userIdentitCard = userIdentitCard;
        this.auditStatus = auditStatus;
        this.isUploadCertificate = isUploadCertificate;
        this.authorizationCertificateImage = authorizationCertificateImage;
    }

    /**
     * Matches the previous constructor without its last argument, so authorizationCertificateImage
     * stays null; the two share their leading parameter order, so only the argument count selects
     * between them.
     */
    public UserDto(String userId, String userName, String userTelephone, String companyName,
                   String certificateType, String tradingCertificateImage, String taxRegistrationCertificateImage,
                   String organizationCodeCertificateImage, String roadTransportCertificateImage,
                   String drivingLicenseImage, String userIdentitCard, String auditStatus, String isUploadCertificate) {
        this.userId = userId;
        this.userName = userName;
        this.userTelephone = userTelephone;
        this.companyName = companyName;
        this.certificateType = certificateType;
        this.tradingCertificateImage = tradingCertificateImage;
        this.taxRegistrationCertificateImage = taxRegistrationCertificateImage;
        this.organizationCodeCertificateImage = organizationCodeCertificateImage;
        this.roadTransportCertificateImage = roadTransportCertificateImage;
        this.drivingLicenseImage = drivingLicenseImage;
        this.userIdentitCard = userIdentitCard;
        this.auditStatus = auditStatus;
        this.isUploadCertificate = isUploadCertificate;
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

    public String getUserTelephone() {
        return userTelephone;
    }

    public void setUserTelephone(String userTelephone) {
        this.userTelephone = userTelephone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getTradingCertificateImage() {
        return tradingCertificateImage;
    }

    public void setTradingCertificateImage(String tradingCertificateImage) {
        this.tradingCertificateImage = tradingCertificateImage;
    }

    public String getTaxRegistrationCertificateImage() {
        return taxRegistrationCertificateImage;
    }

    public void setTaxRegistrationCertificateImage(String taxRegistrationCertificateImage) {
        this.taxRegistrationCertificateImage = taxRegistrationCertificateImage;
    }

    public String getOrganizationCodeCertificateImage() {
        return organizationCodeCertificateImage;
    }

    public void setOrganizationCodeCertificateImage(String organizationCodeCertificateImage) {
        this.organizationCodeCertificateImage = organizationCodeCertificateImage;
    }

    public String getRoadTransportCertificateImage() {
        return roadTransportCertificateImage;
    }

    public void setRoadTransportCertificateImage(String roadTransportCertificateImage) {
        this.roadTransportCertificateImage = roadTransportCertificateImage;
    }

    public String getDrivingLicenseImage() {
        return drivingLicenseImage;
    }

    public void setDrivingLicenseImage(String drivingLicenseImage) {
        this.drivingLicenseImage = drivingLicenseImage;
    }

    public String getUserIdentitCard() {
        return userIdentitCard;
    }

    public void setUserIdentitCard(String userIdentitCard) {
        this.userIdentitCard = userIdentitCard;
    }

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

    public String getAuthorizationCertificateImage() {
        return authorizationCertificateImage;
    }

    /**
     * Writes each company as companyId,companyName and separates entries with ';'. For entries
     * ("11","A") and ("12","B") the result is "11,A;12,B". A null or empty list gives "". A null
     * id or name inside an entry is written as the text null by string concatenation.
     */
    public String getCompanyInfoStr(){

        StringBuilder mString = new StringBuilder();
        if (null != companyInfoList && companyInfoList.size() > 0){
            for (int i = 0; i < companyInfoList.size(); i++) {
                // Writing the separator before every entry except the first avoids a leading or
                // trailing ';'.
                if (i != 0){
                    mString.append(";");
                }
                String companyId = companyInfoList.get(i).getCompanyId();
                String companyName = companyInfoList.get(i).getCompanyName();
                String compnayDtoInfo = companyId+","+companyName;
                mString.append(compnayDtoInfo);
            }
            return mString.toString();
        }else {
            // Returns an empty string, not null, when there is no company, so callers get a usable
            // string either way.
            return "";
        }
    }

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

    public String getHasGrade() {
        return hasGrade;
    }

    public void setHasGrade(String hasGrade) {
        this.hasGrade = hasGrade;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserIdentityCard() {
        return userIdentityCard;
    }

    public void setUserIdentityCard(String userIdentityCard) {
        this.userIdentityCard = userIdentityCard;
    }

    public String getIdentityCardFrontImageUrl() {
        return identityCardFrontImageUrl;
    }

    public void setIdentityCardFrontImageUrl(String identityCardFrontImageUrl) {
        this.identityCardFrontImageUrl = identityCardFrontImageUrl;
    }

    public String getIdentityCardBackImageUrl() {
        return identityCardBackImageUrl;
    }

    public void setIdentityCardBackImageUrl(String identityCardBackImageUrl) {
        this.identityCardBackImageUrl = identityCardBackImageUrl;
    }
}

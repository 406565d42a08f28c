/*
 * Represents one driver row in a list, combining account and company data, vehicle binding,
 * several status codes, document image references and selection state. Besides its string
 * properties it keeps a boolean selected flag and two ints for the selection number and the row's
 * position, which change only through their setters. It is Serializable and, unlike the response
 * beans, does not extend BaseResponse. DriverResponseBean holds these items in its drivers list.
 */
package com.zg.basebiz.bean.car;

import java.io.Serializable;

public class DriverItem implements Serializable {
    /**
     * Audit status is one of several unchecked status strings here, with no constants or checks
     * limiting the values.
     */
    private String auditStatus;
    /**
     * Carrier user id, company id and company name are stored independently, and nothing checks
     * that they belong together.
     */
    private String carrierUserId;
    private String companyId;
    private String companyName;
    /**
     * Disable remark and disable type accompany enabled, which is a string, so any combination is
     * accepted, including a remark while enabled is set.
     */
    private String disableRemark;
    private String disableType;
    private String enabled;
    private String mobilePhone;
    private String name;
    /**
     * Transport specialist name and telephone form a pair with no consistency check.
     */
    private String transportSpecialistName;
    private String transportSpecialistTelephone;
    /**
     * Three ids sit side by side: userDriverId, driverId and contactsDriverId. None is derived
     * from another, so each getter returns only what its own setter stored.
     */
    private String userDriverId;
    private String driverId;
    private String driverAccount;
    private String authenticationStatus;
    private String contractStatus;//签约状态
    /**
     * Vehicle number, type and id describe the bound vehicle. vehicleId starts as the empty string
     * rather than null, so getVehicleId returns a non-null value unless a setter passes null.
     */
    private String vehicleNumber;
    private String vehicleType;
    private String vehicleId = "";
    private String contactsDriverId;
    /**
     * The selection flag defaults to false, and its accessors are isSelected and setSelected, so
     * bean-style tools see the property as selected.
     */
    private boolean isSelected = false;
    /**
     * The driver-prefixed status fields look like contractStatus and authenticationStatus by name
     * but are separate storage, so setting one never updates its counterpart.
     */
    private String driverAuthStationPayeeStatus;
    private String driverContractStatus;
    private String driverAuthenticationStatus;
    /**
     * Document images and identity data are also kept under driving and driver prefixes, apart
     * from name and mobilePhone, so one row can carry two names and two phone numbers that differ.
     */
    private String drivingLicenseImage;
    private String driverIdentityCard;
    private String driverTelephone;
    private String driverName;
    private String drivingIdentityCardBackImage;
    private String drivingIdentityCardFrontImage;
    /**
     * License validity time is a plain string with no date format enforced.
     */
    private String drivingLicenseValidTime;
    /**
     * Selection number, an int that starts at 0. Its accessors keep the lower-case m prefix:
     * getmSeletNum and setmSeletNum.
     */
    private int mSeletNum;
    /**
     * Defaults to 0, which is also a valid first index, so an unset position cannot be told apart
     * from the first row.
     */
    private int postion;//司机在列表的位置
    /**
     * OCR status for the identity card and for the driving license are tracked separately.
     */
    private String ocrIdentityStatus;
    private String ocrDriverLicenseStatus;
    private String authThreeStatus;//签约信息状态（包括实名认证、站点认证、合同签署）：0签约信息完善、1实名认证、2站点认证、3合同签署
    /**
     * Holds the text paired with authThreeStatus, and nothing clears it when that status changes.
     */
    private String rejectReason;//签约信息驳回原因
    /**
     * These two display flags share names with the same fields on DriverResponseBean, but this
     * class neither reads nor copies them from there.
     */
    private String isShowDriverAuthStatus;//是否显示认证状态 1:显示，否则不显示
    private String isShowDriverContractStatus;//是否显示签约状态 1:显示，否则不显示

    public String getIsShowDriverContractStatus() {
        return isShowDriverContractStatus;
    }

    public void setIsShowDriverContractStatus(String isShowDriverContractStatus) {
        this.isShowDriverContractStatus = isShowDriverContractStatus;
    }

    public String getIsShowDriverAuthStatus() {
        return isShowDriverAuthStatus;
    }

    public void setIsShowDriverAuthStatus(String isShowDriverAuthStatus) {
        this.isShowDriverAuthStatus = isShowDriverAuthStatus;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getAuthThreeStatus() {
        return authThreeStatus;
    }

    public void setAuthThreeStatus(String authThreeStatus) {
        this.authThreeStatus = authThreeStatus;
    }

    public String getOcrDriverLicenseStatus() {
        return ocrDriverLicenseStatus;
    }

    public void setOcrDriverLicenseStatus(String ocrDriverLicenseStatus) {
        this.ocrDriverLicenseStatus = ocrDriverLicenseStatus;
    }

    public String getOcrIdentityStatus() {
        return ocrIdentityStatus;
    }

    public void setOcrIdentityStatus(String ocrIdentityStatus) {
        this.ocrIdentityStatus = ocrIdentityStatus;
    }

    /**
     * The accessors keep the spelling postion, so the bean-style property name is postion too.
     */
    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public int getmSeletNum() {
        return mSeletNum;
    }

    public void setmSeletNum(int mSeletNum) {
        this.mSeletNum = mSeletNum;
    }

    public String getDrivingLicenseValidTime() {
        return drivingLicenseValidTime;
    }

    public void setDrivingLicenseValidTime(String drivingLicenseValidTime) {
        this.drivingLicenseValidTime = drivingLicenseValidTime;
    }

    public String getDrivingIdentityCardFrontImage() {
        return drivingIdentityCardFrontImage;
    }

    public void setDrivingIdentityCardFrontImage(String drivingIdentityCardFrontImage) {
        this.drivingIdentityCardFrontImage = drivingIdentityCardFrontImage;
    }

    public String getDrivingIdentityCardBackImage() {
        return drivingIdentityCardBackImage;
    }

    public void setDrivingIdentityCardBackImage(String drivingIdentityCardBackImage) {
        this.drivingIdentityCardBackImage = drivingIdentityCardBackImage;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverTelephone() {
        return driverTelephone;
    }

    public void setDriverTelephone(String driverTelephone) {
        this.driverTelephone = driverTelephone;
    }

    public String getDriverIdentityCard() {
        return driverIdentityCard;
    }

    public void setDriverIdentityCard(String driverIdentityCard) {
        this.driverIdentityCard = driverIdentityCard;
    }

    public String getDrivingLicenseImage() {
        return drivingLicenseImage;
    }

    public void setDrivingLicenseImage(String drivingLicenseImage) {
        this.drivingLicenseImage = drivingLicenseImage;
    }

    /**
     * Returns the flag as stored, so a newly created item reports false.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getCarrierUserId() {
        return carrierUserId;
    }

    public void setCarrierUserId(String carrierUserId) {
        this.carrierUserId = carrierUserId;
    }

    public String getDriverAccount() {
        return driverAccount;
    }

    public void setDriverAccount(String driverAccount) {
        this.driverAccount = driverAccount;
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

    public String getTransportSpecialistName() {
        return transportSpecialistName;
    }

    public void setTransportSpecialistName(String transportSpecialistName) {
        this.transportSpecialistName = transportSpecialistName;
    }

    public String getTransportSpecialistTelephone() {
        return transportSpecialistTelephone;
    }

    public void setTransportSpecialistTelephone(String transportSpecialistTelephone) {
        this.transportSpecialistTelephone = transportSpecialistTelephone;
    }

    public String getDisableType() {
        return disableType;
    }

    public void setDisableType(String disableType) {
        this.disableType = disableType;
    }

    public String getDisableRemark() {
        return disableRemark;
    }

    public void setDisableRemark(String disableRemark) {
        this.disableRemark = disableRemark;
    }

    /**
     * Can return the empty-string default, so a caller testing for an unbound vehicle has to check
     * for both null and empty.
     */
    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getAuthenticationStatus() {
        return authenticationStatus;
    }

    public void setAuthenticationStatus(String authenticationStatus) {
        this.authenticationStatus = authenticationStatus;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserDriverId() {
        return userDriverId;
    }

    public void setUserDriverId(String userDriverId) {
        this.userDriverId = userDriverId;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getContactsDriverId() {
        return contactsDriverId;
    }

    public void setContactsDriverId(String contactsDriverId) {
        this.contactsDriverId = contactsDriverId;
    }

    public String getDriverAuthStationPayeeStatus() {
        return driverAuthStationPayeeStatus;
    }

    public void setDriverAuthStationPayeeStatus(String driverAuthStationPayeeStatus) {
        this.driverAuthStationPayeeStatus = driverAuthStationPayeeStatus;
    }

    public String getDriverAuthenticationStatus() {
        return driverAuthenticationStatus;
    }

    public void setDriverAuthenticationStatus(String driverAuthenticationStatus) {
        this.driverAuthenticationStatus = driverAuthenticationStatus;
    }

    public String getDriverContractStatus() {
        return driverContractStatus;
    }

    public void setDriverContractStatus(String driverContractStatus) {
        this.driverContractStatus = driverContractStatus;
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }
}

/*
 * Carries a server response made of a tip string and a list of driver entries, each entry holding
 * identity fields, several status strings and a selection flag. The outer class extends
 * BaseResponse and adds only the tip and the list. DriversBean is a static nested holder, one
 * instance per element of drivers, which callers build or fill. No method checks, converts or
 * derives anything, so every value reads back exactly as it was set, and statuses stay raw strings
 * for callers to compare.
 */
package com.zg.basebiz.bean.car;

import com.zg.common.base.BaseResponse;

import java.util.List;

public class NotSignedAuthedDriverListBean extends BaseResponse {

    /**
     * Public and also wrapped by accessors, so direct field writes and setDriverSignAuthTip change
     * the same value; it stays null until one of them runs.
     */
    public String driverSignAuthTip;
    /**
     * The setter stores the caller's list reference as is, so later changes to that list show
     * through getDrivers; it is null until set, so callers iterating it need a null check.
     */
    public List<DriversBean> drivers;

    public String getDriverSignAuthTip() {
        return driverSignAuthTip;
    }

    public void setDriverSignAuthTip(String driverSignAuthTip) {
        this.driverSignAuthTip = driverSignAuthTip;
    }

    public List<DriversBean> getDrivers() {
        return drivers;
    }

    public void setDrivers(List<DriversBean> drivers) {
        this.drivers = drivers;
    }

    public static class DriversBean {
        /**
         * authThreeStatus : 3
         * authenticationStatus : 3
         * contractStatus : 1
         * driverAuthStationPayeeStatus :
         * ocrDriverLicenseStatus : 3
         * ocrIdentityStatus : 3
         * rejectReason :
         * smsStatus : 0
         */

        // 司机是否选中
        private String isSelected = "0";

        /**
         * Status fields are plain strings with no parsing, defaults or checks; a missing value
         * stays null, unlike isSelected above.
         */
        private String authThreeStatus;
        private String authenticationStatus;
        private String contractStatus;
        private String driverAuthStationPayeeStatus;
        /**
         * driverId and userDriverId are independent fields; nothing here keeps them in step.
         */
        private String driverId;
        private String mobilePhone;
        private String name;
        private String ocrDriverLicenseStatus;
        private String ocrIdentityStatus;
        private String rejectReason;
        private String smsStatus;
        private String userDriverId;

        /**
         * Returns "0" for a fresh entry because the field is initialised rather than null, so a
         * comparison against "0" works before any setter call.
         */
        public String getIsSelected() {
            return isSelected;
        }

        /**
         * Takes any string, null included; nothing limits it to the form of the default.
         */
        public void setIsSelected(String isSelected) {
            this.isSelected = isSelected;
        }

        public String getAuthThreeStatus() {
            return authThreeStatus;
        }

        public void setAuthThreeStatus(String authThreeStatus) {
            this.authThreeStatus = authThreeStatus;
        }

        public String getAuthenticationStatus() {
            return authenticationStatus;
        }

        public void setAuthenticationStatus(String authenticationStatus) {
            this.authenticationStatus = authenticationStatus;
        }

        public String getContractStatus() {
            return contractStatus;
        }

        public void setContractStatus(String contractStatus) {
            this.contractStatus = contractStatus;
        }

        public String getDriverAuthStationPayeeStatus() {
            return driverAuthStationPayeeStatus;
        }

        public void setDriverAuthStationPayeeStatus(String driverAuthStationPayeeStatus) {
            this.driverAuthStationPayeeStatus = driverAuthStationPayeeStatus;
        }

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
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

        public String getRejectReason() {
            return rejectReason;
        }

        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
        }

        public String getSmsStatus() {
            return smsStatus;
        }

        public void setSmsStatus(String smsStatus) {
            this.smsStatus = smsStatus;
        }

        public String getUserDriverId() {
            return userDriverId;
        }

        public void setUserDriverId(String userDriverId) {
            this.userDriverId = userDriverId;
        }
    }
}

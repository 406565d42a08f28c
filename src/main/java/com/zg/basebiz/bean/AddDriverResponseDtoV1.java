/*
 * Returns the result of adding a driver on top of BaseResponse: two identifiers, driverId and
 * userDriverId, plus four status strings for authentication checks. Values are stored as given,
 * and the class never interprets a status.
 */
package com.zg.basebiz.bean;

import com.zg.common.base.BaseResponse;

public class AddDriverResponseDtoV1 extends BaseResponse {
    /**
     * These fields are public, so code can read or write them directly as well as through the
     * getters and setters. Both routes touch the same storage, and nothing here limits which
     * status strings are allowed.
     */
    public String authThreeStatus;
    public String authenticationStatus;
    public String driverId;
    public String ocrDriverLicenseStatus;//ocr 驾驶证认证
    public String ocrIdentityStatus;//ocr 身份证认证
    public String userDriverId;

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

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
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

    public String getUserDriverId() {
        return userDriverId;
    }

    public void setUserDriverId(String userDriverId) {
        this.userDriverId = userDriverId;
    }
}

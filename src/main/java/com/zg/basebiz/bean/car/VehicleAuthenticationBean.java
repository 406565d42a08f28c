/*
 * Response bean carrying the status strings of a driver-and-vehicle document check together with
 * the vehicle's two identifiers. It extends BaseResponse and adds only stored fields with plain
 * accessors; nothing is parsed, defaulted or checked, so unset fields stay null.
 */
package com.zg.basebiz.bean.car;

import com.zg.common.base.BaseResponse;

/**
 * Extends BaseResponse, so it carries whatever that base class holds in addition to these eight
 * fields.
 */
public class VehicleAuthenticationBean extends BaseResponse {

    /**
     * authenticationStatus : 1
     * ocrIdentityStatus : 1
     * ocrDriverLicenseStatus : 2
     */
    private String authThreeStatus; // 司机车辆证件认证
    private String authenticationStatus; // 司机认证
    private String ocrIdentityStatus; // 身份证
    private String ocrDriverLicenseStatus; // 驾驶证
    /**
     * userVehicleId and vehicleId are separate values; this class does not link or derive either.
     */
    private String userVehicleId;
    private String vehicleId;
    /**
     * roadTransportValidStatus : 1
     * vehicleLicenseOcrStatus : 2
     */

    private String roadTransportValidStatus; // 运输证
    /**
     * Both vehicle document statuses, like the driver ones above, are raw strings; callers compare
     * the text themselves.
     */
    private String vehicleLicenseOcrStatus; // 行驶证

    public String getAuthenticationStatus() {
        return authenticationStatus;
    }

    public void setAuthenticationStatus(String authenticationStatus) {
        this.authenticationStatus = authenticationStatus;
    }

    public String getOcrIdentityStatus() {
        return ocrIdentityStatus;
    }

    public void setOcrIdentityStatus(String ocrIdentityStatus) {
        this.ocrIdentityStatus = ocrIdentityStatus;
    }

    public String getOcrDriverLicenseStatus() {
        return ocrDriverLicenseStatus;
    }

    public void setOcrDriverLicenseStatus(String ocrDriverLicenseStatus) {
        this.ocrDriverLicenseStatus = ocrDriverLicenseStatus;
    }

    public String getUserVehicleId() {
        return userVehicleId;
    }

    public void setUserVehicleId(String userVehicleId) {
        this.userVehicleId = userVehicleId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getRoadTransportValidStatus() {
        return roadTransportValidStatus;
    }

    public void setRoadTransportValidStatus(String roadTransportValidStatus) {
        this.roadTransportValidStatus = roadTransportValidStatus;
    }

    public String getVehicleLicenseOcrStatus() {
        return vehicleLicenseOcrStatus;
    }

    public void setVehicleLicenseOcrStatus(String vehicleLicenseOcrStatus) {
        this.vehicleLicenseOcrStatus = vehicleLicenseOcrStatus;
    }

    /**
     * The accessors for authThreeStatus come last although the field is declared first;
     * declaration order here has no effect on behaviour.
     */
    public String getAuthThreeStatus() {
        return authThreeStatus;
    }

    public void setAuthThreeStatus(String authThreeStatus) {
        this.authThreeStatus = authThreeStatus;
    }
}

/*
 * Summarises a driver's link to a carrier: authentication and sign status, carrier contract id, a
 * relation value, an existence flag, contact details and the driver id. It extends BaseResponse
 * and is Serializable, and every accessor simply reads or writes its string field.
 */
package com.zg.basebiz.bean.car;

import com.zg.common.base.BaseResponse;

import java.io.Serializable;

public class DriverInfo extends BaseResponse implements Serializable {
    private String authenticationStatus;
    private String carrierContractId;
    /**
     * Relation and existence are strings, not enums or booleans, so any code the producer sends,
     * null included, is stored and returned unchanged.
     */
    private String driverRelation;
    private String isExists;
    private String mobilePhone;
    private String name;
    /**
     * Sign status and authentication status are separate fields, and the class does not derive one
     * from the other.
     */
    private String signStatus;
    private String userDriverId;
    public String getAuthenticationStatus() {
        return authenticationStatus;
    }

    public void setAuthenticationStatus(String authenticationStatus) {
        this.authenticationStatus = authenticationStatus;
    }

    public String getCarrierContractId() {
        return carrierContractId;
    }

    public void setCarrierContractId(String carrierContractId) {
        this.carrierContractId = carrierContractId;
    }

    public String getDriverRelation() {
        return driverRelation;
    }

    public void setDriverRelation(String driverRelation) {
        this.driverRelation = driverRelation;
    }

    public String getIsExists() {
        return isExists;
    }

    public void setIsExists(String isExists) {
        this.isExists = isExists;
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

    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public String getUserDriverId() {
        return userDriverId;
    }

    public void setUserDriverId(String userDriverId) {
        this.userDriverId = userDriverId;
    }

}

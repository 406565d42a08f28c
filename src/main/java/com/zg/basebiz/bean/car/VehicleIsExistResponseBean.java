/*
 * Carries the result of a vehicle existence check as a BaseResponse subclass: a vehicleIsExists
 * flag together with the vehicle's number, type, length, weight, ownership type, user-vehicle id,
 * authentication status and carrier contract id. Every field is a String with a plain getter and
 * setter, so unset fields stay null. The bean enforces no link between the flag and the other
 * values.
 */
package com.zg.basebiz.bean.car;

import com.zg.common.base.BaseResponse;

public class VehicleIsExistResponseBean extends BaseResponse{
    private String length;
    private String ownerShipType;
    private String userVehicleId;
    /**
     * A String rather than a boolean, so callers must compare it against whatever text values the
     * producer uses; the bean sets no default.
     */
    private String vehicleIsExists;
    private String vehicleNumber;
    private String vehicleType;
    private String weight;
    private String authenticationStatus;
    private String carrierContractId;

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

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getOwnerShipType() {
        return ownerShipType;
    }

    public void setOwnerShipType(String ownerShipType) {
        this.ownerShipType = ownerShipType;
    }

    public String getUserVehicleId() {
        return userVehicleId;
    }

    public void setUserVehicleId(String userVehicleId) {
        this.userVehicleId = userVehicleId;
    }

    public String getVehicleIsExists() {
        return vehicleIsExists;
    }

    public void setVehicleIsExists(String vehicleIsExists) {
        this.vehicleIsExists = vehicleIsExists;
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

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}

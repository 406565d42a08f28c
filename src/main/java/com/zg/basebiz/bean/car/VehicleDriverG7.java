/*
 * Holds one selectable vehicle, driver or pair as text with getters and no setters: the vehicle's
 * id, number, type code, type description and authentication status, and the driver's two ids,
 * name, phone and three status codes.
 */
package com.zg.basebiz.bean.car;

import java.io.Serializable;

/**
 * G7 调度可选的车辆/司机; a row with both ids is an existing vehicle-driver pair.
 */
public class VehicleDriverG7 implements Serializable {

    private String vehicleId;
    private String vehicleNumber;
    /**
     * Type code; vehicleTypeDesc carries the text to show for it.
     */
    private String vehicleType;
    private String vehicleTypeDesc;
    private String vehicleAuthenticationStatus;
    /**
     * Two driver ids are kept, driverId and contactsDriverId; nothing here relates one to the
     * other.
     */
    private String driverId;
    private String contactsDriverId;
    private String driverName;
    private String driverMobilePhone;
    /**
     * All status codes are text, so checks compare strings with equals.
     */
    private String driverAuthenticationStatus;
    private String driverAuthStationPayeeStatus;
    private String driverContractStatus;

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVehicleTypeDesc() {
        return vehicleTypeDesc;
    }

    public String getVehicleAuthenticationStatus() {
        return vehicleAuthenticationStatus;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getContactsDriverId() {
        return contactsDriverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverMobilePhone() {
        return driverMobilePhone;
    }

    public String getDriverAuthenticationStatus() {
        return driverAuthenticationStatus;
    }

    public String getDriverAuthStationPayeeStatus() {
        return driverAuthStationPayeeStatus;
    }

    public String getDriverContractStatus() {
        return driverContractStatus;
    }
}

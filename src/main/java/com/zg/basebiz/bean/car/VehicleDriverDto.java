/*
 * Pairs one vehicle with one driver as mutable text fields: the vehicle's id, number and type, and
 * the driver's id, name, phone and identity card number. Each field has a plain getter and setter
 * with no checks, so ids and display values stay consistent only if they are set together.
 */
package com.zg.basebiz.bean.car;

import java.io.Serializable;

/**
 * 运单上的一组车辆和司机.
 */
public class VehicleDriverDto implements Serializable {

    /**
     * Changing vehicleId alone leaves vehicleNumber and vehicleType describing the previous
     * vehicle.
     */
    private String vehicleId;
    private String vehicleNumber;
    private String vehicleType;
    /**
     * Likewise setDriverId does not refresh driverName, driverTelephone or driverIdentityCard.
     */
    private String driverId;
    private String driverName;
    private String driverTelephone;
    private String driverIdentityCard;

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

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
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
}

/*
 * Bundles vehicle and driver lists with their totals in one BaseResponse. The totals are separate
 * String fields, not computed from the list sizes, so they can disagree with the lists.
 */
package com.zg.basebiz.bean.car;

import com.zg.common.base.BaseResponse;

import java.util.ArrayList;

public class VehicleResponseBean extends BaseResponse {


    private ArrayList<Vehicle> vehicles;

    /**
     * Set on its own, since setDrivers does not update it; a caller that replaces the list must
     * also update this count.
     */
    private String driverTotal;
    private String vehicleTotal;

    private ArrayList<DriverItem> drivers;

    public ArrayList<Vehicle> getVehicles() {
        return vehicles;
    }

    public void setVehicles(ArrayList<Vehicle> vehicles) {
        this.vehicles = vehicles;
    }


    public String getDriverTotal() {
        return driverTotal;
    }

    public void setDriverTotal(String driverTotal) {
        this.driverTotal = driverTotal;
    }

    public String getVehicleTotal() {
        return vehicleTotal;
    }

    public void setVehicleTotal(String vehicleTotal) {
        this.vehicleTotal = vehicleTotal;
    }

    public ArrayList<DriverItem> getDrivers() {
        return drivers;
    }

    public void setDrivers(ArrayList<DriverItem> drivers) {
        this.drivers = drivers;
    }
}

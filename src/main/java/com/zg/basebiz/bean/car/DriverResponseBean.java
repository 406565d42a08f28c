/*
 * Carries a driver list and a vehicle list with their totals, two display flags and a text field,
 * and extends BaseResponse for use as a response. The totals are strings stored on their own and
 * are not computed from the lists.
 */
package com.zg.basebiz.bean.car;

import com.zg.common.base.BaseResponse;

import java.util.ArrayList;

//    司机返回信息

public class DriverResponseBean extends BaseResponse {
    private String driverTotal;
    private String vehicleTotal;
    private String isShowDriverAuthStatus;//是否显示认证状态 1:显示，否则不显示
    private String isShowDriverContractStatus;//是否显示签约状态 1:显示，否则不显示
    /**
     * Concrete ArrayList types are exposed. The getters return the same instances the setters
     * received, and both lists are null until set.
     */
    private ArrayList<DriverItem> drivers;//司机列表
    private ArrayList<Vehicle> vehicles;//车辆列表

    /**
     * Held as a single string rather than a list, so any list formatting is up to the producer.
     */
    private String notSignedAuthedDriverListText;//未关联车辆的签约认证司机列表



    /**
     * Items are DriverItem rows, and each carries its own copy of the two display flags,
     * independent of the ones on this response.
     */
    public ArrayList<DriverItem> getDrivers() {
        return drivers;
    }

    public void setDrivers(ArrayList<DriverItem> drivers) {
        this.drivers = drivers;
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

    public ArrayList<Vehicle> getVehicles() {
        return vehicles;
    }

    public void setVehicles(ArrayList<Vehicle> vehicles) {
        this.vehicles = vehicles;
    }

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


    public String getNotSignedAuthedDriverListText() {
        return notSignedAuthedDriverListText;
    }

    public void setNotSignedAuthedDriverListText(String notSignedAuthedDriverListText) {
        this.notSignedAuthedDriverListText = notSignedAuthedDriverListText;
    }
}

/*
 * Carries a driver's id, the vehicle id and the driver's authentication status as strings, with
 * plain getters and setters.
 */
package com.zg.basebiz.bean.login;

import java.io.Serializable;

public class IndividualDriverBaseInfo implements Serializable {

    private String userDriverId;// 驾驶员id
    private String userVehicleId;// 车辆id
    /**
     * The status codes are strings, so compare them with equals against values such as "1", not
     * with ==.
     */
    private String driverAuthStatus;//认证状态   0未认证 1已经认证 2 取消认证

    public String getDriverAuthStatus() {
        return driverAuthStatus;
    }

    public void setDriverAuthStatus(String driverAuthStatus) {
        this.driverAuthStatus = driverAuthStatus;
    }


    public String getUserDriverId() {
        return userDriverId;
    }

    public void setUserDriverId(String userDriverId) {
        this.userDriverId = userDriverId;
    }

    public String getUserVehicleId() {
        return userVehicleId;
    }

    public void setUserVehicleId(String userVehicleId) {
        this.userVehicleId = userVehicleId;
    }


}

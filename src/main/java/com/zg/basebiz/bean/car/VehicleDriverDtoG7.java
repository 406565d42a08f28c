/*
 * Collects one vehicle and driver choice for submission, with two planned times and a planned
 * weight, through setters only. There are no getters here, so the values are read by serializing
 * the object.
 */
package com.zg.basebiz.bean.car;

import java.io.Serializable;

/**
 * G7 调度提交的一组车辆和司机 (sent to the server as JSON).
 */
public class VehicleDriverDtoG7 implements Serializable {

    private String vehicleId;
    private String vehicleNumber;
    private String driverId;
    /**
     * Times and weight stay text, and no format is checked here, so values must already be in the
     * form the server expects before they are set.
     */
    private String predictPickUpTime;// 预计提货时间
    private String promiseArriveTime;// 承诺到达时间
    private String preWeight;// 预提量

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setPredictPickUpTime(String predictPickUpTime) {
        this.predictPickUpTime = predictPickUpTime;
    }

    public void setPromiseArriveTime(String promiseArriveTime) {
        this.promiseArriveTime = promiseArriveTime;
    }

    public void setPreWeight(String preWeight) {
        this.preWeight = preWeight;
    }
}

/*
 * Groups the data for a vehicle list refresh: a new status, the related driver entries, a waybill
 * id and the order's current status. The one constructor sets all four together, and each can be
 * replaced later through its setter.
 */
package com.zg.basebiz.event;

import com.zg.basebiz.bean.car.VehicleDriverDto;

import java.util.ArrayList;

/**
 * 刷新车辆列表
 */
public class EventCarList {
    private String newStatus;
    /**
     * The list reference is stored as passed and not copied, so later changes by the sender show
     * up through the getter, which hands out that same list.
     */
    private ArrayList<VehicleDriverDto> vehicleDriverDtoList; //涉及的司机电话列表
    private String carrierOrderId; //运单Id
    private String orderStatus; //订单的当前状态

    /**
     * No argument is checked; null values are stored and returned as they are.
     */
    public EventCarList(String newStatus, ArrayList<VehicleDriverDto> vehicleDriverDtoList, String carrierOrderId, String orderStatus) {
        this.newStatus = newStatus;
        this.vehicleDriverDtoList = vehicleDriverDtoList;
        this.carrierOrderId = carrierOrderId;
        this.orderStatus = orderStatus;
    }

    public String getNewStatus() {
        return newStatus;
    }

    public void setNewStatus(String newStatus) {
        this.newStatus = newStatus;
    }

    public ArrayList<VehicleDriverDto> getVehicleDriverDtoList() {
        return vehicleDriverDtoList;
    }

    public void setVehicleDriverDtoList(ArrayList<VehicleDriverDto> vehicleDriverDtoList) {
        this.vehicleDriverDtoList = vehicleDriverDtoList;
    }

    public String getCarrierOrderId() {
        return carrierOrderId;
    }

    public void setCarrierOrderId(String carrierOrderId) {
        this.carrierOrderId = carrierOrderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}

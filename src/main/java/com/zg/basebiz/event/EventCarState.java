/*
 * Describes a change to a vehicle: an action code from the constants below, with an optional
 * Vehicle and search keyword attached through setters after construction.
 */
package com.zg.basebiz.event;

import com.zg.basebiz.bean.car.Vehicle;

/**
 * 车辆状态更新
 */
public class EventCarState {
    public static final int MDODIFY = 1;   //修改
    public static final int DELETE = 2;   //删除
    public static final int ADD = 3;   //新增
    public static final int SEARCH = 4;   //查询
    public static final int addCar = 5;   //新增专用
    public static final int APPY_VEHICIE = 6;   //管理车辆进来专用

    /**
     * Package-private and without a setter, so outside this package the code is fixed once the
     * constructor sets it.
     */
    int state;
    private Vehicle vehicle;
    /**
     * Null until setKeyWord is called, unlike the keyword in EventDriverState, which starts as an
     * empty string.
     */
    private String keyWord;

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public EventCarState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}

/*
 * Describes a change to a driver: an action code from the constants below, with an optional
 * DriverItem and search keyword set afterwards.
 */
package com.zg.basebiz.event;

import com.zg.basebiz.bean.car.DriverItem;

/**
 * 司机状态更新
 */
public class EventDriverState {
    public static final int MDODIFY = 1;   //修改
    public static final int DELETE = 2;   //删除
    public static final int ADD = 3;   //新增
    public static final int SEARCH = 4;  //查询
    public static final int addDriver = 5;  //司机专用新增

    /**
     * Set only by the constructor; with no setter, the code stays fixed for the life of the event.
     */
    private int state;
    private DriverItem driverItem;
    /**
     * Starts as an empty string, so getKeyWord returns "" rather than null unless setKeyWord is
     * given null.
     */
    private String keyWord="";

    public EventDriverState(int state) {
        this.state = state;
    }

    public DriverItem getDriverItem() {
        return driverItem;
    }

    public void setDriverItem(DriverItem driverItem) {
        this.driverItem = driverItem;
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

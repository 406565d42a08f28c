/*
 * Holds one step of a progress bar as a name, a date text and an int state, each mutable through
 * its setter.
 */
package com.zg.basebiz.bean;

import java.io.Serializable;

/**
 * 结算进度条的一步: name, date and state (-1 未到, 0 当前/已完成).
 */
public class StepBean implements Serializable {

    private String name;
    private String date;
    /**
     * An int defaulting to 0, so a new step reads as the 0 state until setState changes it.
     */
    private int state;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}

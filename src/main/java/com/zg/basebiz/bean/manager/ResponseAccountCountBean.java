/*
 * Extends BaseResponse with three account counts, one each for driver, normal and manage accounts,
 * all as strings.
 */
package com.zg.basebiz.bean.manager;

import com.zg.common.base.BaseResponse;

import java.io.Serializable;

public class ResponseAccountCountBean extends BaseResponse implements Serializable {

    /**
     * message : 900001
     * status : 0
     * driverAccountCount : 0
     * normalAccountCount : 1
     * manageAccountCount : 1
     */

    private String driverAccountCount;
    /**
     * The counts arrive as text, so a total such as 0 + 1 + 1 = 2 needs each value parsed to a
     * number first. A null or non-numeric value makes Integer.parseInt throw.
     */
    private String normalAccountCount;
    private String manageAccountCount;

    public String getDriverAccountCount() {
        return driverAccountCount;
    }

    public void setDriverAccountCount(String driverAccountCount) {
        this.driverAccountCount = driverAccountCount;
    }

    public String getManageAccountCount() {
        return manageAccountCount;
    }

    public void setManageAccountCount(String manageAccountCount) {
        this.manageAccountCount = manageAccountCount;
    }

    public String getNormalAccountCount() {
        return normalAccountCount;
    }

    public void setNormalAccountCount(String normalAccountCount) {
        this.normalAccountCount = normalAccountCount;
    }
}

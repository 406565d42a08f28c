/*
 * Holds order counts as strings: several waiting categories plus an error count. With only the
 * default constructor, each count is filled in through its setter.
 */
package com.zg.basebiz.event;

import java.io.Serializable;

/**
 * 订单管理类型运单更新
 */
public class EventOrderCountState implements Serializable {
    /**
     * This is the only count with a default, "0"; the three waiting counts stay null until they
     * are set.
     */
    private String errorCount="0";  //默认传0
    /**
     * Kept as text, not numbers; nothing here parses or checks the values.
     */
    private String waitAssignVehicleCount;
    private String waitPickPpCount;
    private String waitUploadReceiptCount;

    public String getWaitAssignVehicleCount() {
        return waitAssignVehicleCount;
    }

    public void setWaitAssignVehicleCount(String waitAssignVehicleCount) {
        this.waitAssignVehicleCount = waitAssignVehicleCount;
    }

    public String getWaitPickPpCount() {
        return waitPickPpCount;
    }

    public void setWaitPickPpCount(String waitPickPpCount) {
        this.waitPickPpCount = waitPickPpCount;
    }

    public String getWaitUploadReceiptCount() {
        return waitUploadReceiptCount;
    }

    public void setWaitUploadReceiptCount(String waitUploadReceiptCount) {
        this.waitUploadReceiptCount = waitUploadReceiptCount;
    }

    public String getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(String errorCount) {
        this.errorCount = errorCount;
    }
}

/*
 * Holds counts of orders in several statuses as strings behind getters and setters.
 */
package com.zg.basebiz.bean.order;

import java.io.Serializable;

public class OrderStatusCountDto implements Serializable {
    private String waitAssignVehicleCount;
    private String waitPickPpCount;
    private String waitUploadReceiptCount;
    /**
     * Only errorHandleCount starts at "0"; the other three counts start as null. A reader that
     * parses them must handle null for those three, but gets "0" here until a setter changes it.
     * All counts are text, so any arithmetic needs parsing first.
     */
    private String errorHandleCount = "0";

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

    public String getErrorHandleCount() {
        return errorHandleCount;
    }

    public void setErrorHandleCount(String errorHandleCount) {
        this.errorHandleCount = errorHandleCount;
    }
}

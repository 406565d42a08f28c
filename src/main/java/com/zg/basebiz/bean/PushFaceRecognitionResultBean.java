/*
 * Response bean carrying one driverAuthStatus string, reachable through its accessors and also
 * directly, since the field is public.
 */
package com.zg.basebiz.bean;

import com.zg.common.base.BaseResponse;

public class PushFaceRecognitionResultBean extends BaseResponse {
    public String driverAuthStatus;

    public String getDriverAuthStatus() {
        return driverAuthStatus;
    }

    public void setDriverAuthStatus(String driverAuthStatus) {
        this.driverAuthStatus = driverAuthStatus;
    }

}

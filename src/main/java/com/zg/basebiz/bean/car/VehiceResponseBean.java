package com.zg.basebiz.bean.car;

import com.zg.common.base.BaseResponse;

/**
 * 添加/修改车辆的结果: the ids of the vehicle, its driver and their relation.
 */
public class VehiceResponseBean extends BaseResponse {

    private String vehicleId;
    private String driverId;
    private String relationId;

    public String getVehicleId() {
        return vehicleId;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getRelationId() {
        return relationId;
    }
}

/*
 * Wraps a list of VehicleDriverG7 entries in a BaseResponse; the getter hands back the stored
 * ArrayList itself, not a copy.
 */
package com.zg.basebiz.bean.car;

import com.zg.common.base.BaseResponse;

import java.util.ArrayList;

public class VehicleListForG7ResponseBean extends BaseResponse{

    private ArrayList<VehicleDriverG7> list;

    public ArrayList<VehicleDriverG7> getList() {
        return list;
    }

    public void setList(ArrayList<VehicleDriverG7> list) {
        this.list = list;
    }
}

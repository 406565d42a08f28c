/*
 * Holds track data as a list of strings inside a BaseResponse; the list is stored and returned as
 * given, and is null until set.
 */
package com.zg.basebiz.bean.car;

import com.zg.common.base.BaseResponse;

import java.util.List;

public class VehicleTrackResponseBean extends BaseResponse {

    private List<String> trackData;

    public List<String> getTrackData() {
        return trackData;
    }

    public void setTrackData(List<String> trackData) {
        this.trackData = trackData;
    }
}

/*
 * Serializable holder for a list of GpsPointModel points; result starts empty, but setResult can
 * replace it with null.
 */
package com.elririx.pangpanggou.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VehicleTrackModel implements Serializable {

    private List<GpsPointModel> result = new ArrayList<>();

    public List<GpsPointModel> getResult() {
        return result;
    }

    public void setResult(List<GpsPointModel> result) {
        this.result = result;
    }
}

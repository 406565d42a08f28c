package com.elririx.pangpanggou.bean;

import java.io.Serializable;

/**
 * 车辆轨迹上的一个点. lat/lon are the scaled integer text the track service sends.
 */
public class GpsPointModel implements Serializable {

    private String lat;
    private String lon;

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }
}

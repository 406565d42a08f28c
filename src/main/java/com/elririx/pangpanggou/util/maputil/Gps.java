package com.elririx.pangpanggou.util.maputil;

import java.io.Serializable;

/**
 * 一个经纬度坐标 (latitude wgLat, longitude wgLon), as returned by the coordinate conversions.
 */
public class Gps implements Serializable {

    private double wgLat;
    private double wgLon;

    public Gps(double wgLat, double wgLon) {
        this.wgLat = wgLat;
        this.wgLon = wgLon;
    }

    public double getWgLat() {
        return wgLat;
    }

    public double getWgLon() {
        return wgLon;
    }
}

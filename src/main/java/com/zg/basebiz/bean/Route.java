/*
 * Holds the start and end city of one route as text with getters and no setters.
 */
package com.zg.basebiz.bean;

import java.io.Serializable;

/**
 * 一条线路的起点和终点城市.
 */
public class Route implements Serializable {

    private String startCity;
    private String endCity;

    public String getStartCity() {
        return startCity;
    }

    public String getEndCity() {
        return endCity;
    }
}

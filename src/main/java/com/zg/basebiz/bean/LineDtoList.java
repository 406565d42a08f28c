/*
 * Holds one line as its id and the names of its start and end cities, with getters and no setters.
 */
package com.zg.basebiz.bean;

import java.io.Serializable;

/**
 * 我的线路的一条: 起点城市 - 终点城市.
 */
public class LineDtoList implements Serializable {

    private String lineId;
    private String startCityName;
    private String endCityName;

    public String getLineId() {
        return lineId;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public String getEndCityName() {
        return endCityName;
    }
}

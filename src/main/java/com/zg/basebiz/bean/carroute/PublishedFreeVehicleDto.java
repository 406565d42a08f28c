/*
 * Carries one published empty-vehicle entry as strings: route endpoints, source type, publish
 * date, check count, and the off-shelf and complaint flags. Only putOff has a setter, so a caller
 * can change the off-shelf flag locally. Every other field can only be read here.
 */
package com.zg.basebiz.bean.carroute;

import java.io.Serializable;

/**
 * 我发布的空车. putOff "0" = 已下架, complaint "1" = 被投诉.
 */
public class PublishedFreeVehicleDto implements Serializable {

    private String id;
    private String startPoint;
    private String endPoint;
    private String carSourceType;
    private String publishDate;
    /**
     * The count is kept as text, so parse it before doing arithmetic.
     */
    private String vehicleCheckCount;
    private String putOff;
    private String complaint;

    public String getId() {
        return id;
    }

    public String getStartPoint() {
        return startPoint;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getCarSourceType() {
        return carSourceType;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getVehicleCheckCount() {
        return vehicleCheckCount;
    }

    public String getPutOff() {
        return putOff;
    }

    public void setPutOff(String putOff) {
        this.putOff = putOff;
    }

    public String getComplaint() {
        return complaint;
    }
}

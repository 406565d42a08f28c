/*
 * Carries one empty-vehicle entry: route points, source type, date type, due time, description and
 * score from the server, plus a view count and contact fields that have setters so they can be
 * updated in place. Three long time values and two show flags are not server text; they start at 0
 * and false and change only through their setters.
 */
package com.zg.basebiz.bean.carroute;

import java.io.Serializable;

/**
 * 车源大厅的一条空车. serviceTime/phoneTime/endTime and the show flags are filled in locally.
 */
public class AllfreeVehicleDto implements Serializable {

    private String id;
    private String startPoint;
    private String endPoint;
    private String carSourceType;// 车源类型
    private String dateType;
    /**
     * Text; no date format is checked here.
     */
    private String dueTime;// 截止时间
    private String description;
    private String capacityScore;
    private String vehicleCheckCount;// 查看人数
    /**
     * Contact name and phone have setters, unlike the route fields, so they can be filled after
     * the entry is loaded.
     */
    private String contactName;
    private String contactPhone;
    /**
     * A long defaults to 0, so an unset serviceTime, phoneTime or endTime reads as 0 rather than
     * null; test for 0 before treating it as a real time.
     */
    private long serviceTime;
    private long phoneTime;
    private long endTime;
    /**
     * Both flags default to false and read false until setShowContact or setShowDialog changes
     * them.
     */
    private boolean showContact;
    private boolean showDialog;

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

    public String getDateType() {
        return dateType;
    }

    public String getDueTime() {
        return dueTime;
    }

    public String getDescription() {
        return description;
    }

    public String getCapacityScore() {
        return capacityScore;
    }

    public String getVehicleCheckCount() {
        return vehicleCheckCount;
    }

    /**
     * The count is a string, so raising it means parse, add and set back, for example "12" becomes
     * "13".
     */
    public void setVehicleCheckCount(String vehicleCheckCount) {
        this.vehicleCheckCount = vehicleCheckCount;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public long getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(long serviceTime) {
        this.serviceTime = serviceTime;
    }

    public long getPhoneTime() {
        return phoneTime;
    }

    public void setPhoneTime(long phoneTime) {
        this.phoneTime = phoneTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isShowContact() {
        return showContact;
    }

    public void setShowContact(boolean showContact) {
        this.showContact = showContact;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }
}

/*
 * Holds one vehicle's details: identifiers, licence and transport documents, driver contact and
 * status strings, planned pick-up and arrival times, a numeric weight, and list-screen state such
 * as selection and popup flags. Apart from plain accessors, its logic is in equals, hashCode and
 * toString. equals matches on weight, groupIndex, vehicle number, the two times and driver id,
 * while hashCode uses only vehicle number and driver id, so the two stay consistent. Selection,
 * popup and position fields sit outside both, so toggling them does not move an instance within a
 * hash-based collection.
 */
package com.zg.basebiz.bean.car;

import java.io.Serializable;
import java.util.Objects;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class shape; adding or removing fields changes it, and serialized copies made before the change
 * will not read back.
 */
public class Vehicle implements Serializable {

    /**
     * Public and defaulted to 0; it takes part in equals but not in hashCode, so vehicles
     * differing only here share a hash bucket yet compare unequal.
     */
    public int groupIndex = 0;
    /**
     * Not part of equals, hashCode or toString; a plain value kept for the caller.
     */
    private int index;

    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // Vehicle even with identical fields.
        if (o == null || getClass() != o.getClass())
            return false;
        Vehicle vehicle = (Vehicle) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        // Objects.equals counts two nulls as equal, so vehicles with no number, times or driver
        // yet can still match. Example: same vehicleNumber and driverId with weights 10.0 and 12.5
        // give equal hash codes but false here.
        return Double.compare(vehicle.weight, weight) == 0
                && groupIndex == vehicle.groupIndex
                && Objects.equals(vehicleNumber, vehicle.vehicleNumber)
                && Objects.equals(predictPickUpTime, vehicle.predictPickUpTime)
                && Objects.equals(promiseArriveTime, vehicle.promiseArriveTime)
                && Objects.equals(driverId, vehicle.driverId)
                ;
    }

    @Override
    public int hashCode() {
        // Hashes only vehicleNumber and driverId, both of which equals also compares, so equal
        // vehicles always share a hash. Changing either field while the vehicle is held in a
        // HashSet or as a HashMap key leaves it in the wrong bucket; weight, times and groupIndex
        // can change without moving its bucket.
        return Objects.hash(vehicleNumber, driverId);
    }

    @Override
    public String toString() {
        // Prints only number, both times and weight; driverId, groupIndex and the status fields
        // are left out, so two unequal vehicles can print alike.
        return "Vehicle{" +
                "vehicleNumber='" + vehicleNumber + '\'' +
                ", predictPickUpTime='" + predictPickUpTime + '\'' +
                ", promiseArriveTime='" + promiseArriveTime + '\'' +
                ", weight=" + weight +
                '}';
    }

    /**
     * 车辆id
     */
    private String userVehicleId;
    /**
     * mSeletNum and postion are plain int values with no role in equality, hashing or printing.
     */
    private int mSeletNum;
    private int postion;
    /**
     * 车辆认证状态 M2_601
     */
    private String authenticationStatus;
    /**
     * 运输证是否有效  M2_604
     */
    private String roadTransportValidStatus;
    /**
     * 车辆证件照片是否识别  M2_603
     */
    private String vehicleLicenseOcrStatus;
    /**
     * 驳回原因
     */
    private String rejectReason;
    /**
     * 批量认证车辆，接口请求参数 M6_101
     */
    private String vehicleAuthenticationStatus = "";

    /**
     * Starts as an empty string rather than null, so callers that append or compare it get "" on a
     * fresh instance.
     */
    public String getVehicleAuthenticationStatus() {
        return vehicleAuthenticationStatus;
    }

    public void setVehicleAuthenticationStatus(String vehicleAuthenticationStatus) {
        this.vehicleAuthenticationStatus = vehicleAuthenticationStatus;
    }

    /**
     * 是否有效
     */
    private String enabled;

    /**
     * 关联车辆最佳载重
     */
    private String vehicleMaxWeight;

    /**
     * 车辆类型
     */
    private String vehicleType;
    /**
     * 装卸油标准
     */
    private String dischargeStandard;

    /**
     * 是否选中
     */
    private boolean isSelected = false;

    /**
     * 是否打开弹出菜单
     */
    private boolean isOpenPopwindow = false;
    /**
     * relationId and vehicleId are stored separately from userVehicleId; no code here derives one
     * from another.
     */
    private String relationId;
    /**
     * 车辆所有者:
     * 1 自有车
     * 2 挂靠车
     * 3 第三方车
     */
    private String ownerShipType;
    private String vehicleId;
    /**
     * 司机状态 D_101
     */
    private String driverAuthenticationStatus;
    /**
     * 司机电话号码
     */
    private String driverTelephoneNew;
    /**
     * vehicleNumber feeds equals, hashCode and toString, so it is one of the fields that identify
     * a vehicle in collections.
     */
    private String vehicleNumber;
    /**
     * Size and axle values are kept as strings, unlike weight, so any numeric use needs parsing by
     * the caller.
     */
    private String vehicleMaxLength;
    private String vehicleMaxWidth;
    private String vehicleTypeDesc;
    private String vehicleAxleNumber;
    private String driverName;
    private String driverTelephone;
    //车辆驾驶证信息
    private String driverId;
    private String drivingLicenseNumber;
    private String drivingLicenseImage;
    private String companyId;
    private String companyName;
    private String roadTransportImage;
    private String roadTransportNumber;
    private String vehicleQuality;


    // 约定提车时间
    private String predictPickUpTime;
    // 承诺到货时间
    private String promiseArriveTime;

    /**
     * The only numeric load value; it defaults to 0.0 and is compared in equals with
     * Double.compare but left out of hashCode.
     */
    private double weight;

    /**
     * contactsDriverId is kept apart from driverId; only driverId takes part in equality and
     * hashing.
     */
    private String contactsDriverId;
    private String driverAuthStationPayeeStatus;
    private String driverContractStatus;

    public String getDriverAuthStationPayeeStatus() {
        return driverAuthStationPayeeStatus;
    }

    public void setDriverAuthStationPayeeStatus(String driverAuthStationPayeeStatus) {
        this.driverAuthStationPayeeStatus = driverAuthStationPayeeStatus;
    }

    public String getDriverAuthenticationStatus() {
        return driverAuthenticationStatus;
    }

    public void setDriverAuthenticationStatus(String driverAuthenticationStatus) {
        this.driverAuthenticationStatus = driverAuthenticationStatus;
    }

    public String getDriverContractStatus() {
        return driverContractStatus;
    }

    public void setDriverContractStatus(String driverContractStatus) {
        this.driverContractStatus = driverContractStatus;
    }

    public int getmSeletNum() {
        return mSeletNum;
    }

    public void setmSeletNum(int mSeletNum) {
        this.mSeletNum = mSeletNum;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public String getDrivingLicenseNumber() {
        return drivingLicenseNumber;
    }

    public void setDrivingLicenseNumber(String drivingLicenseNumber) {
        this.drivingLicenseNumber = drivingLicenseNumber;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getVehicleQuality() {
        return vehicleQuality;
    }

    public void setVehicleQuality(String vehicleQuality) {
        this.vehicleQuality = vehicleQuality;
    }

    public String getDischargeStandard() {
        return dischargeStandard;
    }

    public void setDischargeStandard(String dischargeStandard) {
        this.dischargeStandard = dischargeStandard;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    /**
     * 车辆类型
     */
    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleMaxWeight() {
        return vehicleMaxWeight;
    }

    public void setVehicleMaxWeight(String vehicleMaxWeight) {
        this.vehicleMaxWeight = vehicleMaxWeight;
    }

    public String getVehicleMaxLength() {
        return vehicleMaxLength;
    }

    public void setVehicleMaxLength(String vehicleMaxLength) {
        this.vehicleMaxLength = vehicleMaxLength;
    }

    public String getVehicleMaxWidth() {
        return vehicleMaxWidth;
    }

    public void setVehicleMaxWidth(String vehicleMaxWidth) {
        this.vehicleMaxWidth = vehicleMaxWidth;
    }

    public String getVehicleAxleNumber() {
        return vehicleAxleNumber;
    }

    public void setVehicleAxleNumber(String vehicleAxleNumber) {
        this.vehicleAxleNumber = vehicleAxleNumber;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverTelephone() {
        return driverTelephone;
    }

    public void setDriverTelephone(String driverTelephone) {
        this.driverTelephone = driverTelephone;
    }

    /**
     * Boolean accessors use the is/set pattern, so bean tools see the property as selected; it is
     * outside equals and hashCode, so ticking a vehicle in a list does not change its identity.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getRoadTransportImage() {
        return roadTransportImage;
    }

    public void setRoadTransportImage(String roadTransportImage) {
        this.roadTransportImage = roadTransportImage;
    }

    public String getRoadTransportNumber() {
        return roadTransportNumber;
    }

    public void setRoadTransportNumber(String roadTransportNumber) {
        this.roadTransportNumber = roadTransportNumber;
    }

    /**
     * Same pattern for the popup flag: default false, no effect on equality.
     */
    public boolean isOpenPopwindow() {
        return isOpenPopwindow;
    }

    public void setOpenPopwindow(boolean isOpenPopwindow) {
        this.isOpenPopwindow = isOpenPopwindow;
    }

    public String getDriverTelephoneNew() {
        return driverTelephoneNew;
    }

    public void setDriverTelephoneNew(String driverTelephoneNew) {
        this.driverTelephoneNew = driverTelephoneNew;
    }

    public String getAuthenticationStatus() {
        return authenticationStatus;
    }

    public void setAuthenticationStatus(String authenticationStatus) {
        this.authenticationStatus = authenticationStatus;
    }

    public String getOwnerShipType() {
        return ownerShipType;
    }

    public void setOwnerShipType(String ownerShipType) {
        this.ownerShipType = ownerShipType;
    }

    public String getDrivingLicenseImage() {
        return drivingLicenseImage;
    }

    public void setDrivingLicenseImage(String drivingLicenseImage) {
        this.drivingLicenseImage = drivingLicenseImage;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getUserVehicleId() {
        return userVehicleId;
    }

    public void setUserVehicleId(String userVehicleId) {
        this.userVehicleId = userVehicleId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleTypeDesc() {
        return vehicleTypeDesc;
    }

    public void setVehicleTypeDesc(String vehicleTypeDesc) {
        this.vehicleTypeDesc = vehicleTypeDesc;
    }

    public String getContactsDriverId() {
        return contactsDriverId;
    }

    public void setContactsDriverId(String contactsDriverId) {
        this.contactsDriverId = contactsDriverId;
    }

    /**
     * Both time fields are raw strings compared by exact text in equals, so differently formatted
     * values for the same moment count as different.
     */
    public String getPredictPickUpTime() {
        return predictPickUpTime;
    }

    public void setPredictPickUpTime(String predictPickUpTime) {
        this.predictPickUpTime = predictPickUpTime;
    }

    public String getPromiseArriveTime() {
        return promiseArriveTime;
    }

    public void setPromiseArriveTime(String promiseArriveTime) {
        this.promiseArriveTime = promiseArriveTime;
    }

    public String getRoadTransportValidStatus() {
        return roadTransportValidStatus;
    }

    public void setRoadTransportValidStatus(String roadTransportValidStatus) {
        this.roadTransportValidStatus = roadTransportValidStatus;
    }

    public String getVehicleLicenseOcrStatus() {
        return vehicleLicenseOcrStatus;
    }

    public void setVehicleLicenseOcrStatus(String vehicleLicenseOcrStatus) {
        this.vehicleLicenseOcrStatus = vehicleLicenseOcrStatus;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }
}

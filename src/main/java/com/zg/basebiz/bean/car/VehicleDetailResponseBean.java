/*
 * Holds one vehicle's full detail as a response object that extends BaseResponse. Every attribute
 * is a private String with a matching getter and setter, covering plate and license data,
 * dimensions, weights, dates, status codes and the image fields. No method reads, converts or
 * checks another field. Each setter only replaces its own value and each getter returns it as
 * stored, so a field that is never set stays null. Because numbers, dates and statuses are all
 * kept as text, any parsing, unit handling or validation is left to the code that fills or reads
 * the bean.
 */
package com.zg.basebiz.bean.car;

import com.zg.common.base.BaseResponse;

/**
 * Adds only data fields to BaseResponse and overrides nothing there, so whatever behaviour the
 * base class supplies is unchanged.
 */
public class VehicleDetailResponseBean extends BaseResponse {


    /**
     * vehicle
     */
    private String vehicleNumber;//车牌昵称
    private String enabled;//资源状态
    private String authenticationStatus;//认证状态
    private String frameNumber;//车辆识别代号
    private String energyType;//能源类型
    private String vehicleType;//车辆类型
    private String tractiveWeight;//准牵引重量
    /**
     * Separate from roadTransportLicenseNumber, just as roadTransportValidDate is separate from
     * roadTransportLicenseValidDate; setting one field of each pair leaves the other untouched.
     */
    private String roadTransportNumber;//道路运输证
    private String roadTransportValidDate;//道路证失效日期
    private String owner;//所有权人
    private String usingProperties;//使用性质
    private String vehicleLicenseNumber;//行驶证证号
    /**
     * Weights here, like weight and curbWeight below, are plain text; the bean does no arithmetic
     * between them and records no unit, so a caller must not assume they are numeric or consistent
     * with each other.
     */
    private String loadWeight;//核定载质量
    private String locationTimes;//当前实时定位
    /**
     * Stored independently of locationTimes; nothing ties the two together, so updating one leaves
     * the other as it was.
     */
    private String location;
    /**
     * Distinct from outsideLength; both can hold different values and the bean prefers neither.
     */
    private String length;
    private String weight;//总质量
    private String curbWeight;//整备质量
    private String axleNumber;//轴数
    private String netIn;//进出路网
    private String outsideLength;// 外廓长度
    private String outsideWidth;// 外廓宽度
    private String outsideHeight;// 外廓高度
    private String color;// 车身颜色
    private String dischargeStandard;// 排放标准
    private String source;// 车源类型
    private String remark;// 备注
    /**
     * Not derived from roadTransportValidDate: the bean never compares that date with the current
     * time, so this status is only as current as the value last set.
     */
    private String roadTransportValidStatus;//道路许可证有效期状态

    /**
     * Issuing and registration dates are two separate text fields; neither is filled from the
     * other.
     */
    private String vehicleLicenseIssuingDate;//行驶证发证日期
    private String vehicleLicenseRegistrationDate;//行驶证注册日期

    /**
     * Set independently of ocrVehicleNumber; changing this status does not clear or refresh the
     * OCR plate number.
     */
    private String vehicleLicenseOcrStatus;//行驶证识别状态

    /**
     * report
     */

    private String vehicleLicenseImage;
    private String driverWithCarImage;
    private String roadTransportLicenseImage;
    private String roadTransportImage;
    private String insuranceCardImage;
    private String roadTransportLicenseNumber;
    private String roadTransportLicenseValidDate;
    private String vehicleLicenseValidDate;
    private String vehicleLicenseIssuingOrganization;
    private String ocrVehicleNumber;//ocr提取的行驶证的车牌号;
    /**
     * Kept apart from vehicleLicenseValidDate and vehicleLicenseIssuingDate; no ordering between
     * these dates is enforced.
     */
    private String vehicleLicenseScrapDate;//行驶证报废日期


    /**
     * Returns null until setVehicleNumber has been called, as does every other getter here for its
     * own field.
     */
    public String getVehicleNumber() {
        return vehicleNumber;
    }

    /**
     * Stores the argument as given, with no trimming or null check; the same holds for each setter
     * in this class.
     */
    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getAuthenticationStatus() {
        return authenticationStatus;
    }

    public void setAuthenticationStatus(String authenticationStatus) {
        this.authenticationStatus = authenticationStatus;
    }

    public String getFrameNumber() {
        return frameNumber;
    }

    public void setFrameNumber(String frameNumber) {
        this.frameNumber = frameNumber;
    }

    public String getEnergyType() {
        return energyType;
    }

    public void setEnergyType(String energyType) {
        this.energyType = energyType;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getTractiveWeight() {
        return tractiveWeight;
    }

    public void setTractiveWeight(String tractiveWeight) {
        this.tractiveWeight = tractiveWeight;
    }

    public String getRoadTransportNumber() {
        return roadTransportNumber;
    }

    public void setRoadTransportNumber(String roadTransportNumber) {
        this.roadTransportNumber = roadTransportNumber;
    }

    public String getRoadTransportValidDate() {
        return roadTransportValidDate;
    }

    public void setRoadTransportValidDate(String roadTransportValidDate) {
        this.roadTransportValidDate = roadTransportValidDate;
    }


    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getUsingProperties() {
        return usingProperties;
    }

    public void setUsingProperties(String usingProperties) {
        this.usingProperties = usingProperties;
    }

    public String getVehicleLicenseNumber() {
        return vehicleLicenseNumber;
    }

    public void setVehicleLicenseNumber(String vehicleLicenseNumber) {
        this.vehicleLicenseNumber = vehicleLicenseNumber;
    }

    public String getLoadWeight() {
        return loadWeight;
    }

    public void setLoadWeight(String loadWeight) {
        this.loadWeight = loadWeight;
    }

    public String getLocationTimes() {
        return locationTimes;
    }

    public void setLocationTimes(String locationTimes) {
        this.locationTimes = locationTimes;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getCurbWeight() {
        return curbWeight;
    }

    public void setCurbWeight(String curbWeight) {
        this.curbWeight = curbWeight;
    }

    public String getAxleNumber() {
        return axleNumber;
    }

    /**
     * The axle count is text, so both "6" and "six" are accepted, because nothing parses the
     * value.
     */
    public void setAxleNumber(String axleNumber) {
        this.axleNumber = axleNumber;
    }

    public String getNetIn() {
        return netIn;
    }

    public void setNetIn(String netIn) {
        this.netIn = netIn;
    }

    public String getOutsideLength() {
        return outsideLength;
    }

    public void setOutsideLength(String outsideLength) {
        this.outsideLength = outsideLength;
    }

    public String getOutsideWidth() {
        return outsideWidth;
    }

    public void setOutsideWidth(String outsideWidth) {
        this.outsideWidth = outsideWidth;
    }

    public String getOutsideHeight() {
        return outsideHeight;
    }

    public void setOutsideHeight(String outsideHeight) {
        this.outsideHeight = outsideHeight;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDischargeStandard() {
        return dischargeStandard;
    }

    public void setDischargeStandard(String dischargeStandard) {
        this.dischargeStandard = dischargeStandard;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the stored string as is; an empty string and null are both possible and are not told
     * apart here.
     */
    public String getVehicleLicenseImage() {
        return vehicleLicenseImage;
    }

    public void setVehicleLicenseImage(String vehicleLicenseImage) {
        this.vehicleLicenseImage = vehicleLicenseImage;
    }

    public String getDriverWithCarImage() {
        return driverWithCarImage;
    }

    public void setDriverWithCarImage(String driverWithCarImage) {
        this.driverWithCarImage = driverWithCarImage;
    }

    public String getRoadTransportLicenseImage() {
        return roadTransportLicenseImage;
    }

    public void setRoadTransportLicenseImage(String roadTransportLicenseImage) {
        this.roadTransportLicenseImage = roadTransportLicenseImage;
    }

    public String getRoadTransportImage() {
        return roadTransportImage;
    }

    public void setRoadTransportImage(String roadTransportImage) {
        this.roadTransportImage = roadTransportImage;
    }

    public String getInsuranceCardImage() {
        return insuranceCardImage;
    }

    public void setInsuranceCardImage(String insuranceCardImage) {
        this.insuranceCardImage = insuranceCardImage;
    }

    public String getRoadTransportLicenseNumber() {
        return roadTransportLicenseNumber;
    }

    public void setRoadTransportLicenseNumber(String roadTransportLicenseNumber) {
        this.roadTransportLicenseNumber = roadTransportLicenseNumber;
    }

    public String getRoadTransportLicenseValidDate() {
        return roadTransportLicenseValidDate;
    }

    public void setRoadTransportLicenseValidDate(String roadTransportLicenseValidDate) {
        this.roadTransportLicenseValidDate = roadTransportLicenseValidDate;
    }

    public String getVehicleLicenseValidDate() {
        return vehicleLicenseValidDate;
    }

    public void setVehicleLicenseValidDate(String vehicleLicenseValidDate) {
        this.vehicleLicenseValidDate = vehicleLicenseValidDate;
    }

    public String getVehicleLicenseIssuingOrganization() {
        return vehicleLicenseIssuingOrganization;
    }

    public void setVehicleLicenseIssuingOrganization(String vehicleLicenseIssuingOrganization) {
        this.vehicleLicenseIssuingOrganization = vehicleLicenseIssuingOrganization;
    }

    public String getOcrVehicleNumber() {
        return ocrVehicleNumber;
    }

    /**
     * Does not touch vehicleNumber or vehicleLicenseOcrStatus; code that records an OCR result
     * must update those fields itself if they should match.
     */
    public void setOcrVehicleNumber(String ocrVehicleNumber) {
        this.ocrVehicleNumber = ocrVehicleNumber;
    }

    /**
     * Returns the stored status only; it does not recompute it from getRoadTransportValidDate.
     */
    public String getRoadTransportValidStatus() {
        return roadTransportValidStatus;
    }

    public void setRoadTransportValidStatus(String roadTransportValidStatus) {
        this.roadTransportValidStatus = roadTransportValidStatus;
    }

    public String getVehicleLicenseIssuingDate() {
        return vehicleLicenseIssuingDate;
    }

    public void setVehicleLicenseIssuingDate(String vehicleLicenseIssuingDate) {
        this.vehicleLicenseIssuingDate = vehicleLicenseIssuingDate;
    }

    public String getVehicleLicenseRegistrationDate() {
        return vehicleLicenseRegistrationDate;
    }

    public void setVehicleLicenseRegistrationDate(String vehicleLicenseRegistrationDate) {
        this.vehicleLicenseRegistrationDate = vehicleLicenseRegistrationDate;
    }

    public String getVehicleLicenseOcrStatus() {
        return vehicleLicenseOcrStatus;
    }

    public void setVehicleLicenseOcrStatus(String vehicleLicenseOcrStatus) {
        this.vehicleLicenseOcrStatus = vehicleLicenseOcrStatus;
    }

    /**
     * Like every date in this bean, the scrap date is kept as text, so comparing it with another
     * date needs parsing first.
     */
    public String getVehicleLicenseScrapDate() {
        return vehicleLicenseScrapDate;
    }

    public void setVehicleLicenseScrapDate(String vehicleLicenseScrapDate) {
        this.vehicleLicenseScrapDate = vehicleLicenseScrapDate;
    }
}

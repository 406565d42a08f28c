/*
 * Carries one card-recognition result as text fields with getters only, with the vehicle's outer
 * dimensions nested in an OverallDimension. Dates, masses and numbers all stay as text, so any
 * comparison or arithmetic needs an explicit parse that can fail on null or unexpected text.
 */
package com.zg.basebiz.bean;

import java.io.Serializable;

/**
 * 证件识别结果 (身份证、驾驶证、行驶证). Each card fills only its own fields; the rest stay null.
 */
public class OcrBean implements Serializable {

    private String name;
    private String number;// 证件号码
    /**
     * Text as recognized; no date format is checked here.
     */
    private String validEndDate;
    private String vehicleType;// 车辆类型 / 准驾车型
    private String plateNum;// 车牌号
    private String owner;
    private String vin;
    private String useCharacter;// 使用性质
    private String fileNum;// 档案编号
    /**
     * Both dates are unparsed text, like validEndDate.
     */
    private String issueDate;
    private String registerDate;
    private String approvedLoad;// 核定载质量
    private String unladenMass;// 整备质量
    private String tractionMass;// 准牵引总质量
    /**
     * Null when the result carries no dimensions; check before calling its getters.
     */
    private OverallDimension overallDimension;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getValidEndDate() {
        return validEndDate;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public String getOwner() {
        return owner;
    }

    public String getVin() {
        return vin;
    }

    public String getUseCharacter() {
        return useCharacter;
    }

    public String getFileNum() {
        return fileNum;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getApprovedLoad() {
        return approvedLoad;
    }

    public String getUnladenMass() {
        return unladenMass;
    }

    public String getTractionMass() {
        return tractionMass;
    }

    public OverallDimension getOverallDimension() {
        return overallDimension;
    }
}

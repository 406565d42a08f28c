/*
 * Holds one goods source's details as a Serializable bean of nineteen private fields, each read
 * and replaced through a plain getter and setter with no checks, conversion or defaults. Every
 * field starts null until its setter runs. Values that look numeric or timed, such as weight,
 * quoteTimes and uploadTime, are all kept as String, so any arithmetic, comparison or formatting
 * is left to the code that reads them.
 */
package com.zg.basebiz.bean.grab;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes requirementList, so the list assigned to it must
 * itself be serializable or writing fails with NotSerializableException.
 */
public class GoodsSourceDetail implements Serializable {
    private String categoryName;
    private String dispatcherMobilePhone;
    private String goodsSourceCode;
    private String goodsSourceId;
    /**
     * Kept as a String rather than a boolean, so any text, including null, can be stored, and
     * readers must compare against the exact text they expect.
     */
    private String isSpell;
    /**
     * A count held as text: setting "3" stores "3" unchanged, and nothing here converts it or
     * rejects non-numeric input.
     */
    private String quoteTimes;
    private String remarks;
    private List<String> requirementList;
    private String startAddressDetail;
    private String startPoint;
    private String startWarehouseName;
    private String status;
    private String unloadAddressDetail;
    private String unloadPoint;
    private String unloadWarehouseName;
    /**
     * uploadTime and uploadTimeDesc are set separately and neither is derived from the other, so
     * whoever fills one must fill the other to keep them in step.
     */
    private String uploadTime;
    private String uploadTimeDesc;
    /**
     * weight carries only the amount text and weightUnit the unit; neither setter touches the
     * other, so a reader needs both to interpret a value.
     */
    private String weight;
    private String weightUnit;

    public String getCategoryName() {
        return this.categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getDispatcherMobilePhone() {
        return this.dispatcherMobilePhone;
    }

    public void setDispatcherMobilePhone(String dispatcherMobilePhone) {
        this.dispatcherMobilePhone = dispatcherMobilePhone;
    }

    public String getGoodsSourceCode() {
        return this.goodsSourceCode;
    }

    public void setGoodsSourceCode(String goodsSourceCode) {
        this.goodsSourceCode = goodsSourceCode;
    }

    public String getGoodsSourceId() {
        return this.goodsSourceId;
    }

    public void setGoodsSourceId(String goodsSourceId) {
        this.goodsSourceId = goodsSourceId;
    }

    public String getIsSpell() {
        return this.isSpell;
    }

    public void setIsSpell(String isSpell) {
        this.isSpell = isSpell;
    }

    public String getQuoteTimes() {
        return this.quoteTimes;
    }

    public void setQuoteTimes(String quoteTimes) {
        this.quoteTimes = quoteTimes;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object; null if never set.
     */
    public List<String> getRequirementList() {
        return this.requirementList;
    }

    /**
     * Keeps the caller's reference, so later changes to the caller's list are visible through
     * getRequirementList.
     */
    public void setRequirementList(List<String> requirementList) {
        this.requirementList = requirementList;
    }

    public String getStartAddressDetail() {
        return this.startAddressDetail;
    }

    public void setStartAddressDetail(String startAddressDetail) {
        this.startAddressDetail = startAddressDetail;
    }

    public String getStartPoint() {
        return this.startPoint;
    }

    public void setStartPoint(String startPoint) {
        this.startPoint = startPoint;
    }

    public String getUnloadAddressDetail() {
        return this.unloadAddressDetail;
    }

    public void setUnloadAddressDetail(String unloadAddressDetail) {
        this.unloadAddressDetail = unloadAddressDetail;
    }

    public String getUnloadPoint() {
        return this.unloadPoint;
    }

    public void setUnloadPoint(String unloadPoint) {
        this.unloadPoint = unloadPoint;
    }

    public String getUploadTime() {
        return this.uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getUploadTimeDesc() {
        return this.uploadTimeDesc;
    }

    public void setUploadTimeDesc(String uploadTimeDesc) {
        this.uploadTimeDesc = uploadTimeDesc;
    }

    public String getWeight() {
        return this.weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeightUnit() {
        return this.weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public String getStartWarehouseName() {
        return this.startWarehouseName;
    }

    public void setStartWarehouseName(String startWarehouseName) {
        this.startWarehouseName = startWarehouseName;
    }

    public String getUnloadWarehouseName() {
        return this.unloadWarehouseName;
    }

    public void setUnloadWarehouseName(String unloadWarehouseName) {
        this.unloadWarehouseName = unloadWarehouseName;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

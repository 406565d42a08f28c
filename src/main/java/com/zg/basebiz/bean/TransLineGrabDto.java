/*
 * Carries one transport line as a serializable value object, extending the line data with a
 * transport section ID, an intention order ID, an ID next to every province, city, area and street
 * name on both ends, and separate address-name fields beside the detail addresses. It holds no
 * logic: each field starts null, is filled by its setter and read by its getter, and no pair of
 * fields is kept consistent by the class. Several fields are declared after their accessors, which
 * Java allows, so the field list at the top is not the complete set.
 */
package com.zg.basebiz.bean;

import java.io.Serializable;

/**
 * Like TransLineDto it declares no serialVersionUID, so the runtime derives one from the class
 * shape and any field change alters it.
 */
public class TransLineGrabDto implements Serializable {
    private String transLineId; // 运输路线ID
    /**
     * Set and read independently of transLineId; the class does not check that the two refer to
     * related records.
     */
    private String transportSectionId;

    private String shipperContactName; // 发货人姓名
    private String shipperContactTel; // 发货人联系电话

    private String loadingProvinceName; // 装货地址省
    private String loadingCityName; // 装货地址市
    private String loadingAreaName; // 装货地址区
    private String loadingStreetName; // 装货地址街道
    private String loadingWarehouseName; // 装货仓库
    /**
     * loadingAddressName and loadingDetailAddress carry the same label yet are separate fields
     * with separate accessors, so filling one leaves the other null.
     */
    private String loadingAddressName; // 装货地址
    private String loadingDetailAddress; // 装货地址

    private String recipientProvinceName; // 收货地址省
    private String recipientCityName; // 收货地址市
    private String recipientAreaName; // 收货地址区
    private String recipientStreetName; // 收货地址街道
    private String unloadingWarehouseName; // 卸货仓库
    /**
     * The unloading side mirrors the loading side: unloadingAddressName and recipientDetailAddress
     * are distinct fields under the same label and are filled separately.
     */
    private String unloadingAddressName; // 收货地址
    private String recipientDetailAddress; // 收货地址

    private String expectedLoadingTime; // 预计装货时间
    private String expectedUnloadingTime; // 预计收货时间

    /**
     * The underscore makes the JavaBean property name consigneeContact_name, unlike
     * consigneeContactName in TransLineDto, so tools that copy or map by property name will not
     * pair these two fields.
     */
    private String consigneeContact_name; // 收货人姓名
    private String consigneeContactTel; // 收货人联系电话

    /**
     * Labeled like loadingAreaName but holds an ID; the name and the ID are set separately and
     * nothing keeps them in step.
     */
    private String loadingAreaId; // 装货地址区
    private String recipientAreaId; // 收货地址区

    public String getLoadingAddressName() {
        return loadingAddressName;
    }

    public void setLoadingAddressName(String loadingAddressName) {
        this.loadingAddressName = loadingAddressName;
    }

    public String getUnloadingAddressName() {
        return unloadingAddressName;
    }

    public void setUnloadingAddressName(String unloadingAddressName) {
        this.unloadingAddressName = unloadingAddressName;
    }

    public String getTransportSectionId() {
        return transportSectionId;
    }

    public void setTransportSectionId(String transportSectionId) {
        this.transportSectionId = transportSectionId;
    }

    public String getTransLineId() {
        return transLineId;
    }

    public void setTransLineId(String transLineId) {
        this.transLineId = transLineId;
    }

    public String getLoadingProvinceName() {
        return loadingProvinceName;
    }

    public void setLoadingProvinceName(String loadingProvinceName) {
        this.loadingProvinceName = loadingProvinceName;
    }

    public String getLoadingCityName() {
        return loadingCityName;
    }

    public void setLoadingCityName(String loadingCityName) {
        this.loadingCityName = loadingCityName;
    }

    public String getExpectedLoadingTime() {
        return expectedLoadingTime;
    }

    public void setExpectedLoadingTime(String expectedLoadingTime) {
        this.expectedLoadingTime = expectedLoadingTime;
    }

    public String getShipperContactName() {
        return shipperContactName;
    }

    public void setShipperContactName(String shipperContactName) {
        this.shipperContactName = shipperContactName;
    }

    public String getShipperContactTel() {
        return shipperContactTel;
    }

    public void setShipperContactTel(String shipperContactTel) {
        this.shipperContactTel = shipperContactTel;
    }

    public String getLoadingDetailAddress() {
        return loadingDetailAddress;
    }

    public void setLoadingDetailAddress(String loadingDetailAddress) {
        this.loadingDetailAddress = loadingDetailAddress;
    }

    public String getRecipientProvinceName() {
        return recipientProvinceName;
    }

    public void setRecipientProvinceName(String recipientProvinceName) {
        this.recipientProvinceName = recipientProvinceName;
    }

    public String getRecipientCityName() {
        return recipientCityName;
    }

    public void setRecipientCityName(String recipientCityName) {
        this.recipientCityName = recipientCityName;
    }

    public String getExpectedUnloadingTime() {
        return expectedUnloadingTime;
    }

    public void setExpectedUnloadingTime(String expectedUnloadingTime) {
        this.expectedUnloadingTime = expectedUnloadingTime;
    }

    public String getConsigneeContact_name() {
        return consigneeContact_name;
    }

    public void setConsigneeContact_name(String consigneeContact_name) {
        this.consigneeContact_name = consigneeContact_name;
    }

    public String getConsigneeContactTel() {
        return consigneeContactTel;
    }

    public void setConsigneeContactTel(String consigneeContactTel) {
        this.consigneeContactTel = consigneeContactTel;
    }

    public String getRecipientDetailAddress() {
        return recipientDetailAddress;
    }

    public void setRecipientDetailAddress(String recipientDetailAddress) {
        this.recipientDetailAddress = recipientDetailAddress;
    }

    /**
     * The area-name accessors are grouped apart from the other name accessors but act the same
     * way, returning whatever was last set or null.
     */
    public String getLoadingAreaName() {
        return loadingAreaName;
    }

    public String getRecipientAreaName() {
        return recipientAreaName;
    }

    public void setLoadingAreaName(String loadingAreaName) {
        this.loadingAreaName = loadingAreaName;
    }

    public void setRecipientAreaName(String recipientAreaName) {
        this.recipientAreaName = recipientAreaName;
    }

    public String getLoadingWarehouseName() {
        return loadingWarehouseName;
    }

    public void setLoadingWarehouseName(String loadingWarehouseName) {
        this.loadingWarehouseName = loadingWarehouseName;
    }

    public String getUnloadingWarehouseName() {
        return unloadingWarehouseName;
    }

    public void setUnloadingWarehouseName(String unloadingWarehouseName) {
        this.unloadingWarehouseName = unloadingWarehouseName;
    }

    public String getLoadingStreetName() {
        return loadingStreetName;
    }

    public void setLoadingStreetName(String loadingStreetName) {
        this.loadingStreetName = loadingStreetName;
    }

    public String getRecipientStreetName() {
        return recipientStreetName;
    }

    public void setRecipientStreetName(String recipientStreetName) {
        this.recipientStreetName = recipientStreetName;
    }

    /**
     * Returns a field declared further down the class, in the block of province, city and street
     * IDs that complements the area IDs near the top.
     */
    public String getLoadingProvinceId() {
        return loadingProvinceId;
    }

    public void setLoadingProvinceId(String loadingProvinceId) {
        this.loadingProvinceId = loadingProvinceId;
    }

    public String getLoadingCityId() {
        return loadingCityId;
    }

    public void setLoadingCityId(String loadingCityId) {
        this.loadingCityId = loadingCityId;
    }

    public String getLoadingAreaId() {
        return loadingAreaId;
    }

    public void setLoadingAreaId(String loadingAreaId) {
        this.loadingAreaId = loadingAreaId;
    }

    public String getLoadingStreetId() {
        return loadingStreetId;
    }

    public void setLoadingStreetId(String loadingStreetId) {
        this.loadingStreetId = loadingStreetId;
    }

    public String getRecipientProvinceId() {
        return recipientProvinceId;
    }

    public void setRecipientProvinceId(String recipientProvinceId) {
        this.recipientProvinceId = recipientProvinceId;
    }

    public String getRecipientCityId() {
        return recipientCityId;
    }

    public void setRecipientCityId(String recipientCityId) {
        this.recipientCityId = recipientCityId;
    }

    public String getRecipientAreaId() {
        return recipientAreaId;
    }

    public void setRecipientAreaId(String recipientAreaId) {
        this.recipientAreaId = recipientAreaId;
    }

    public String getRecipientStreetId() {
        return recipientStreetId;
    }

    public void setRecipientStreetId(String recipientStreetId) {
        this.recipientStreetId = recipientStreetId;
    }

    /**
     * These six IDs, together with loadingAreaId and recipientAreaId above, give an ID for every
     * address level on both ends; each is null until its setter runs.
     */
    private String loadingProvinceId;
    private String loadingCityId;
    private String loadingStreetId;
    private String recipientProvinceId;
    private String recipientCityId;
    private String recipientStreetId;


    /**
     * Reads intentionOrderId, declared just after this pair of accessors; it is independent of
     * transLineId and transportSectionId and stays null unless set.
     */
    public String getIntentionOrderId() {
        return intentionOrderId;
    }

    public void setIntentionOrderId(String intentionOrderId) {
        this.intentionOrderId = intentionOrderId;
    }

    private String intentionOrderId;
}

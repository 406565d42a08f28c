/*
 * Holds one transport line as a serializable value object: shipper and consignee contacts, loading
 * and unloading addresses split into province, city, area and street names plus warehouse and
 * detail text, expected loading and unloading times, a trade-pattern string and two goods lists.
 * It has no behavior beyond getters and setters, every field starts null, and nothing is validated
 * or converted, so times and IDs stay as whatever strings the caller stores.
 */
package com.zg.basebiz.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable without declaring a serialVersionUID, so the Java runtime computes the
 * version from the class structure, and adding, removing or retyping a field changes the value
 * that serialized copies must match.
 */
public class TransLineDto implements Serializable {
    private String transLineId; // 运输路线ID

    private String shipperContactName; // 发货人姓名
    private String shipperContactTel; // 发货人联系电话

    private String loadingProvinceName; // 装货地址省
    private String loadingCityName; // 装货地址市

    private String loadingAreaName; // 装货地址区
    private String loadingStreetName; // 装货地址街道

    private String loadingWarehouseName; // 装货仓库
    private String loadingDetailAddress; // 装货地址
    /**
     * Only the area level carries an ID for each end; province, city and street are held as names
     * alone, so the area is the one address level here identified by something other than its
     * display name.
     */
    private String loadingAreaId;
    private String recipientAreaId;

    private String recipientProvinceName; // 收货地址省
    private String recipientCityName; // 收货地址市

    private String recipientAreaName; // 收货地址区
    private String recipientStreetName; // 收货地址街道

    private String unloadingWarehouseName; // 卸货仓库
    private String recipientDetailAddress; // 收货地址

    /**
     * Both expected times are plain strings with no format enforced here, so ordering or comparing
     * them depends on whatever format the producers use.
     */
    private String expectedLoadingTime; // 预计装货时间
    private String expectedUnloadingTime; // 预计收货时间

    private String consigneeContactName; // 收货人姓名
    private String consigneeContactTel; // 收货人联系电话

    /**
     * Declared as the concrete ArrayList, unlike goodsGroupDtoList which is a List, so
     * setGoodsDtoList accepts only an ArrayList and callers holding another List type must copy it
     * first.
     */
    private ArrayList<GoodsDto> goodsDtoList;
    private List<GoodsGroupDto> goodsGroupDtoList;
    /**
     * A free string; nothing in this class restricts which values it may hold.
     */
    private String bargainPattern; // 交易模式

    public String getBargainPattern() {
        return bargainPattern;
    }

    public void setBargainPattern(String bargainPattern) {
        this.bargainPattern = bargainPattern;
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

    public String getConsigneeContactName() {
        return consigneeContactName;
    }

    public void setConsigneeContactName(String consigneeContactName) {
        this.consigneeContactName = consigneeContactName;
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
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this object's state; it is null until set.
     */
    public ArrayList<GoodsDto> getGoodsDtoList() {
        return goodsDtoList;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show up here
     * too.
     */
    public void setGoodsDtoList(ArrayList<GoodsDto> goodsDtoList) {
        this.goodsDtoList = goodsDtoList;
    }

    public String getLoadingAreaName() {
        return loadingAreaName;
    }

    public void setLoadingAreaName(String loadingAreaName) {
        this.loadingAreaName = loadingAreaName;
    }

    public String getRecipientAreaName() {
        return recipientAreaName;
    }

    public void setRecipientAreaName(String recipientAreaName) {
        this.recipientAreaName = recipientAreaName;
    }

    /**
     * Like the goods list getter, returns the live reference and may be null, while its setter
     * accepts any List implementation.
     */
    public List<GoodsGroupDto> getGoodsGroupDtoList() {
        return goodsGroupDtoList;
    }

    public void setGoodsGroupDtoList(List<GoodsGroupDto> goodsGroupDtoList) {
        this.goodsGroupDtoList = goodsGroupDtoList;
    }

    /**
     * Area IDs sit beside the area names but are set independently, so nothing keeps an ID and its
     * name consistent.
     */
    public String getLoadingAreaId() {
        return loadingAreaId;
    }

    public void setLoadingAreaId(String loadingAreaId) {
        this.loadingAreaId = loadingAreaId;
    }

    public String getRecipientAreaId() {
        return recipientAreaId;
    }

    public void setRecipientAreaId(String recipientAreaId) {
        this.recipientAreaId = recipientAreaId;
    }
}

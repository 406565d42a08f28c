/*
 * Holds one quote on a goods source: the quoted price and remarks, status and type, a tax flag,
 * the deal company, price, unit and warehouse charges, plus a list of quote units. Two getters
 * normalise their values for callers, getPrice and getDealPriceUnit. Every other getter returns
 * its field exactly as set.
 */
package com.zg.basebiz.bean.goods;

import com.zg.common.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 报价对象
 */
public class GoodsSourceQuoteDetail implements Serializable {
    private String dealCarrierCompanyName;
    private String dealPrice;
    private String dealPriceUnit;
    /**
     * Spelled goodSourceId, as in QuoteDetail, whereas GoodsSourceItem names its field
     * goodsSourceId, so the property names differ between the classes.
     */
    private String goodSourceId;
    private String hasTax;
    private String id;
    private String price;
    private String quoteRemarks;
    private String quoteStatus;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only an ArrayList; the getter
     * returns the stored list itself, not a copy.
     */
    private ArrayList<String> quoteUnits;
    private String quoteType;
    private String dealWarehouseCharges;
    private String dealWarehouseChargesUnit;

    public String getDealCarrierCompanyName() {
        return dealCarrierCompanyName;
    }

    public void setDealCarrierCompanyName(String dealCarrierCompanyName) {
        this.dealCarrierCompanyName = dealCarrierCompanyName;
    }

    public String getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(String dealPrice) {
        this.dealPrice = dealPrice;
    }

    /**
     * The blank test is delegated to StringUtils.isBlankStrict; when it reports blank the caller
     * gets "" instead of the stored text. Unlike getPrice, which checks only for null, this path
     * relies on that helper's own notion of blank.
     */
    public String getDealPriceUnit() {
        return StringUtils.isBlankStrict(dealPriceUnit) ? "" : dealPriceUnit;
    }

    public void setDealPriceUnit(String dealPriceUnit) {
        this.dealPriceUnit = dealPriceUnit;
    }

    public String getGoodSourceId() {
        return goodSourceId;
    }

    public void setGoodSourceId(String goodSourceId) {
        this.goodSourceId = goodSourceId;
    }

    public String getHasTax() {
        return hasTax;
    }

    public void setHasTax(String hasTax) {
        this.hasTax = hasTax;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * A null price becomes "", matching GoodsSourceItem.getPrice; any non-null value, including
     * whitespace, is returned as stored.
     */
    public String getPrice() {
        return price == null ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuoteRemarks() {
        return quoteRemarks;
    }

    public void setQuoteRemarks(String quoteRemarks) {
        this.quoteRemarks = quoteRemarks;
    }

    public String getQuoteStatus() {
        return quoteStatus;
    }

    public void setQuoteStatus(String quoteStatus) {
        this.quoteStatus = quoteStatus;
    }

    public ArrayList<String> getQuoteUnits() {
        return quoteUnits;
    }

    public void setQuoteUnits(ArrayList<String> quoteUnits) {
        this.quoteUnits = quoteUnits;
    }

    public String getQuoteType() {
        return quoteType;
    }

    public void setQuoteType(String quoteType) {
        this.quoteType = quoteType;
    }

    public String getDealWarehouseCharges() {
        return dealWarehouseCharges;
    }

    public void setDealWarehouseCharges(String dealWarehouseCharges) {
        this.dealWarehouseCharges = dealWarehouseCharges;
    }

    public String getDealWarehouseChargesUnit() {
        return dealWarehouseChargesUnit;
    }

    public void setDealWarehouseChargesUnit(String dealWarehouseChargesUnit) {
        this.dealWarehouseChargesUnit = dealWarehouseChargesUnit;
    }
}

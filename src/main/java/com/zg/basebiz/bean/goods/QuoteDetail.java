/*
 * Response describing one quote together with its goods source. It holds the route from start
 * warehouse, city, district and address to unload city, district and address, along with the
 * requirement list, remarks, and the quoted and dealt prices with their units and warehouse
 * charges. It extends BaseResponse, so the detail travels with whatever that base class carries.
 * All accessors are plain pass-throughs with no defaults.
 */
package com.zg.basebiz.bean.goods;

import com.zg.common.base.BaseResponse;

import java.util.List;

/**
 * 历史抢单详情
 *
 */
public class QuoteDetail extends BaseResponse {

	/**
	 * The quote fields overlap GoodsSourceQuoteDetail, but here getPrice and getDealPriceUnit
	 * return their fields exactly as set, so a missing value reaches callers as null rather than
	 * "".
	 */
	private String dealCarrierCompanyName;
	private String dealPrice;
    private String dealPriceUnit;
    private String hasTax;
    private String id;
    private String price;
    private String quoteStatus;
    private String quoteType;
    /**
     * remarks and quoteRemarks are two distinct fields with separate setters; filling one never
     * fills the other.
     */
    private String remarks;
    /**
     * The start and unload place fields use the same names as in GoodsSourceItem, so both classes
     * expose the same property names for the route.
     */
    private String startAddressDetail;
    private String startCityName;
    private String startDistrictName;
    private String startWarehouseName;
    private String unit;
    private String unloadAddressDetail;
    private String unloadCityName;
    private String unloadDistrictName;
    /**
     * The getter returns the stored list itself, so changes made through it are visible in this
     * object; it stays null until setRequirementList runs.
     */
    private List<String> requirementList;
    private String quoteRemarks;
    /**
     * Spelled goodSourceId as in GoodsSourceQuoteDetail, not goodsSourceId as in GoodsSourceItem.
     */
    private String goodSourceId;
    /**
     * Named warehouseCharges and warehouseChargesUnit, without the deal prefix that
     * GoodsSourceQuoteDetail uses for its dealWarehouseCharges pair, so their property names
     * differ.
     */
    private String warehouseCharges;
    private String warehouseChargesUnit;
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
	public String getDealPriceUnit() {
		return dealPriceUnit;
	}
	public void setDealPriceUnit(String dealPriceUnit) {
		this.dealPriceUnit = dealPriceUnit;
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
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getQuoteStatus() {
		return quoteStatus;
	}
	public void setQuoteStatus(String quoteStatus) {
		this.quoteStatus = quoteStatus;
	}
	public String getQuoteType() {
		return quoteType;
	}
	public void setQuoteType(String quoteType) {
		this.quoteType = quoteType;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public String getStartAddressDetail() {
		return startAddressDetail;
	}
	public void setStartAddressDetail(String startAddressDetail) {
		this.startAddressDetail = startAddressDetail;
	}
	public String getStartCityName() {
		return startCityName;
	}
	public void setStartCityName(String startCityName) {
		this.startCityName = startCityName;
	}
	public String getStartDistrictName() {
		return startDistrictName;
	}
	public void setStartDistrictName(String startDistrictName) {
		this.startDistrictName = startDistrictName;
	}
	public String getStartWarehouseName() {
		return startWarehouseName;
	}
	public void setStartWarehouseName(String startWarehouseName) {
		this.startWarehouseName = startWarehouseName;
	}
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public String getUnloadAddressDetail() {
		return unloadAddressDetail;
	}
	public void setUnloadAddressDetail(String unloadAddressDetail) {
		this.unloadAddressDetail = unloadAddressDetail;
	}
	public String getUnloadCityName() {
		return unloadCityName;
	}
	public void setUnloadCityName(String unloadCityName) {
		this.unloadCityName = unloadCityName;
	}
	public String getUnloadDistrictName() {
		return unloadDistrictName;
	}
	public void setUnloadDistrictName(String unloadDistrictName) {
		this.unloadDistrictName = unloadDistrictName;
	}
	
	public List<String> getRequirementList() {
		return requirementList;
	}
	public void setRequirementList(List<String> requirementList) {
		this.requirementList = requirementList;
	}
	
	public String getQuoteRemarks() {
		return quoteRemarks;
	}
	public void setQuoteRemarks(String quoteRemarks) {
		this.quoteRemarks = quoteRemarks;
	}
	public String getGoodSourceId() {
		return goodSourceId;
	}
	public void setGoodSourceId(String goodSourceId) {
		this.goodSourceId = goodSourceId;
	}
	public String getWarehouseCharges() {
		return warehouseCharges;
	}
	public void setWarehouseCharges(String warehouseCharges) {
		this.warehouseCharges = warehouseCharges;
	}
	public String getWarehouseChargesUnit() {
		return warehouseChargesUnit;
	}
	public void setWarehouseChargesUnit(String warehouseChargesUnit) {
		this.warehouseChargesUnit = warehouseChargesUnit;
	}
    
    
    
	
}

/*
 * Describes one bidding for a waybill: identifiers, charges and tax rates, cargo size limits,
 * statuses, timestamps and a list of TransLineDto. Prices, rates, sizes and several times are
 * strings that are stored without parsing or validation, while five times are long values. Each
 * getter and setter reads or writes one field directly, so no call order matters and no field is
 * derived from another. The class implements Serializable, so its whole state, including the list,
 * can go through Java serialization.
 */
package com.zg.basebiz.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BiddingDto implements Serializable{
    /**
     * The identifiers are plain strings. Nothing here checks their format, emptiness or
     * uniqueness.
     */
    private String biddingId;
    private String orderCode;
    private String entrustOrderCode;
    private String entrustDate;
    /**
     * quoteExpiredTime is a string while the bidding start, bidding end, phone, end and service
     * times are long values. The class never converts between the two forms or compares them.
     */
    private String quoteExpiredTime;
    /**
     * The charge and tax-rate fields are strings that are stored as given. An empty, null or
     * non-numeric value passes through unchanged, and any parsing or rounding happens outside this
     * class.
     */
    private String outWarehouseChargeTaxRate;
    private String incOutWarehouseCharges;
    private String warehouseCharges;
    private String freightTaxRate;
    private String freightRemark;
    private String budgetFreight;
    /**
     * cancelType, cancelRemark and status are independent strings. Setting status does not clear
     * the cancel fields or change newBiddingStatus, so callers must keep these fields consistent
     * themselves.
     */
    private String cancelType;
    private String cancelRemark;
    private String status;
    private String successBiddingUnitPrice;//竞标最终价格
    private String biddingType;//竞标类型
    /**
     * biddingUnitPrice and biddingFixedPrice are stored side by side. Nothing in this class picks
     * one of them based on biddingType or requires the other to be empty.
     */
    private String biddingUnitPrice;//竞标运单的  运价
    private String biddingFixedPrice;
    private String quoteTime;
    private String biddingTime;//要求竞标的时间
    private String predictPickUpTime;//预计提货时间
    private String promiseArriveTime;//承诺到达时间
    private String taxRate;//税率
    private String totalWeight;//重量
    private String totalQuantity;//体积
    private String maxLength;//最大长度
    private String maxWidth;//最大宽度
    /**
     * maxDiam and minVehicles are strings like the size limits above them, with no range or unit
     * checks.
     */
    private String maxDiam;
    private String minVehicles;
    private String vehiclesRemark;//用车说明
    private String newBiddingStatus;//竞标状态
    private String rejectReason;//拒绝原因
    private String orderPattern;//服务模式
    private String unitWarehouseCharges;//外仓库费用单价
    private String measureType;//计量单位
    private String otherChargesRateType;//其他费用税率类型
    /**
     * Has no initializer, so it stays null until setTransLineDtoList runs, unlike the lists in the
     * response beans. Serializing this object also serializes each element, so every TransLineDto
     * in the list must be serializable for that to succeed.
     */
    private ArrayList<TransLineDto> transLineDtoList;

    /**
     * These primitive longs default to 0 when never set, so the getters never return null. An
     * unset time therefore reads the same as a real value of 0, and the class does not fix a time
     * unit.
     */
    private long phoneTime;
    private long endTime;
    private long biddingStartTime;//竞标开始时间
    private long biddingEndTime;//竞标结束时间
    private long serviceTime;//服务时间


    public String getBiddingId() {
        return biddingId;
    }

    public void setBiddingId(String biddingId) {
        this.biddingId = biddingId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getEntrustOrderCode() {
        return entrustOrderCode;
    }

    public void setEntrustOrderCode(String entrustOrderCode) {
        this.entrustOrderCode = entrustOrderCode;
    }

    public String getEntrustDate() {
        return entrustDate;
    }

    public void setEntrustDate(String entrustDate) {
        this.entrustDate = entrustDate;
    }

    public String getQuoteExpiredTime() {
        return quoteExpiredTime;
    }

    public void setQuoteExpiredTime(String quoteExpiredTime) {
        this.quoteExpiredTime = quoteExpiredTime;
    }

    public String getOutWarehouseChargeTaxRate() {
        return outWarehouseChargeTaxRate;
    }

    public void setOutWarehouseChargeTaxRate(String outWarehouseChargeTaxRate) {
        this.outWarehouseChargeTaxRate = outWarehouseChargeTaxRate;
    }

    public String getIncOutWarehouseCharges() {
        return incOutWarehouseCharges;
    }

    public void setIncOutWarehouseCharges(String incOutWarehouseCharges) {
        this.incOutWarehouseCharges = incOutWarehouseCharges;
    }

    public String getWarehouseCharges() {
        return warehouseCharges;
    }

    public void setWarehouseCharges(String warehouseCharges) {
        this.warehouseCharges = warehouseCharges;
    }

    public String getFreightTaxRate() {
        return freightTaxRate;
    }

    public void setFreightTaxRate(String freightTaxRate) {
        this.freightTaxRate = freightTaxRate;
    }

    public String getFreightRemark() {
        return freightRemark;
    }

    public void setFreightRemark(String freightRemark) {
        this.freightRemark = freightRemark;
    }

    public String getBudgetFreight() {
        return budgetFreight;
    }

    public void setBudgetFreight(String budgetFreight) {
        this.budgetFreight = budgetFreight;
    }

    public String getCancelType() {
        return cancelType;
    }

    public void setCancelType(String cancelType) {
        this.cancelType = cancelType;
    }

    public String getCancelRemark() {
        return cancelRemark;
    }

    public void setCancelRemark(String cancelRemark) {
        this.cancelRemark = cancelRemark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSuccessBiddingUnitPrice() {
        return successBiddingUnitPrice;
    }

    public void setSuccessBiddingUnitPrice(String successBiddingUnitPrice) {
        this.successBiddingUnitPrice = successBiddingUnitPrice;
    }

    public String getBiddingType() {
        return biddingType;
    }

    public void setBiddingType(String biddingType) {
        this.biddingType = biddingType;
    }

    public String getBiddingUnitPrice() {
        return biddingUnitPrice;
    }

    public void setBiddingUnitPrice(String biddingUnitPrice) {
        this.biddingUnitPrice = biddingUnitPrice;
    }

    public String getBiddingFixedPrice() {
        return biddingFixedPrice;
    }

    public void setBiddingFixedPrice(String biddingFixedPrice) {
        this.biddingFixedPrice = biddingFixedPrice;
    }

    public String getQuoteTime() {
        return quoteTime;
    }

    public void setQuoteTime(String quoteTime) {
        this.quoteTime = quoteTime;
    }

    public String getBiddingTime() {
        return biddingTime;
    }

    public void setBiddingTime(String biddingTime) {
        this.biddingTime = biddingTime;
    }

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

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(String maxLength) {
        this.maxLength = maxLength;
    }

    public String getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(String maxWidth) {
        this.maxWidth = maxWidth;
    }

    public String getMaxDiam() {
        return maxDiam;
    }

    public void setMaxDiam(String maxDiam) {
        this.maxDiam = maxDiam;
    }

    public String getMinVehicles() {
        return minVehicles;
    }

    public void setMinVehicles(String minVehicles) {
        this.minVehicles = minVehicles;
    }

    public String getVehiclesRemark() {
        return vehiclesRemark;
    }

    public void setVehiclesRemark(String vehiclesRemark) {
        this.vehiclesRemark = vehiclesRemark;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this object.
     */
    public ArrayList<TransLineDto> getTransLineDtoList() {
        return transLineDtoList;
    }

    /**
     * Keeps the given reference without copying, and accepts null. Later changes to the caller's
     * list show up here.
     */
    public void setTransLineDtoList(ArrayList<TransLineDto> transLineDtoList) {
        this.transLineDtoList = transLineDtoList;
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

    public long getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(long serviceTime) {
        this.serviceTime = serviceTime;
    }

    /**
     * The stored bidding end time is never checked against biddingStartTime or endTime. For
     * example, a start of 100 and an end of 50 are both kept as given.
     */
    public long getBiddingEndTime() {
        return biddingEndTime;
    }

    public void setBiddingEndTime(long biddingEndTime) {
        this.biddingEndTime = biddingEndTime;
    }

    public long getBiddingStartTime() {
        return biddingStartTime;
    }

    public void setBiddingStartTime(long biddingStartTime) {
        this.biddingStartTime = biddingStartTime;
    }

    public String getUnitWarehouseCharges() {
        return unitWarehouseCharges;
    }

    public void setUnitWarehouseCharges(String unitWarehouseCharges) {
        this.unitWarehouseCharges = unitWarehouseCharges;
    }

    public String getOtherChargesRateType() {
        return otherChargesRateType;
    }

    public void setOtherChargesRateType(String otherChargesRateType) {
        this.otherChargesRateType = otherChargesRateType;
    }

    /**
     * newBiddingStatus is stored apart from status. Writing one never updates the other, and
     * neither value is checked against a known set.
     */
    public String getNewBiddingStatus() {
        return newBiddingStatus;
    }

    public void setNewBiddingStatus(String newBiddingStatus) {
        this.newBiddingStatus = newBiddingStatus;
    }

    public String getMeasureType() {
        return measureType;
    }

    public void setMeasureType(String measureType) {
        this.measureType = measureType;
    }

    public String getOrderPattern() {
        return orderPattern;
    }

    public void setOrderPattern(String orderPattern) {
        this.orderPattern = orderPattern;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }
}

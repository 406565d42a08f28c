/*
 * Holds one bidding record as a Serializable bean of forty-two private fields, each read and
 * replaced through a plain getter and setter with no checks or conversion. Apart from
 * filePathList, every field is a String, so prices, weights, counts and times enter and leave as
 * text and callers must parse them. Fields that look related, such as the two status fields, the
 * two price fields or filePath and filePathList, are stored separately and nothing here keeps them
 * consistent, so code that updates one must update its partner itself. All fields start null.
 */
package com.zg.basebiz.bean.grab;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes filePathList, so the list assigned to it must be
 * serializable or writing fails with NotSerializableException.
 */
public class IntentionBiddingDto implements Serializable {
    /**
     * A String rather than a boolean, so any text is accepted and readers must compare against the
     * exact value they expect.
     */
    private String bargaining;
    /**
     * Kept apart from biddingUnitPrice; nothing here picks one of the two from biddingType, so
     * that choice is made by the calling code.
     */
    private String biddingFixedPrice;
    private String biddingId;
    /**
     * Independent of newBiddingStatus: setting one leaves the other unchanged, so both may hold
     * different values at once.
     */
    private String biddingStatus;
    private String biddingType;
    private String biddingUnitPrice;
    private String billRemark;
    /**
     * Money as text: "1200.50" stays "1200.50" exactly, with no rounding or scale applied, which
     * keeps the figure as received but leaves parsing to callers.
     */
    private String budgetFreightAmount;
    private String dumper;
    private String entrustOrderCode;
    /**
     * expectVehicleLength and expectVehicleLengthType are set separately, and neither setter
     * validates the pair.
     */
    private String expectVehicleLength;
    private String expectVehicleLengthType;
    /**
     * Separate from quoteExpiredTime and not parsed; comparing two such strings gives time order
     * only if both use the same fixed-width format.
     */
    private String expiredTime;
    /**
     * Not derived from filePathList: a list of three paths with fileNumber "2" is accepted as is,
     * so callers that rely on the count must set it themselves.
     */
    private String fileNumber;
    /**
     * A single path stored apart from filePathList; setting either one leaves the other as it was.
     */
    private String filePath;
    private List<String> filePathList;
    private String intentionEnquiryId;
    /**
     * intentionOrderCode and intentionOrderId, like orderCode and orderId, are plain stored pairs;
     * setting one does not look up or fill the other.
     */
    private String intentionOrderCode;
    private String intentionOrderId;
    private String limitArea;
    private String limitWeight;
    private String loadingNum;
    private String loadingType;
    /**
     * No transition rules tie this to biddingStatus; any text can be stored in either at any time.
     */
    private String newBiddingStatus;
    private String onceWeight;
    private String orderCode;
    private String orderId;
    private String orderPattern;
    private String overSize;
    private String paidIncidentalExpenses;
    private String predictPickUpTime;
    private String product;
    private String promiseArriveTime;
    private String quoteExpiredTime;
    private String remark;
    private String returnBillDay;
    private String specNum;
    /**
     * totalQuantity and totalWeight are stored as given and not computed from onceWeight,
     * loadingNum or unloadingNum.
     */
    private String totalQuantity;
    private String totalWeight;
    private String unloadingNum;
    private String unloadingRemark;
    private String vehicleNumber;

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBiddingId() {
        return this.biddingId;
    }

    public void setBiddingId(String biddingId) {
        this.biddingId = biddingId;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return this.orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getIntentionEnquiryId() {
        return this.intentionEnquiryId;
    }

    public void setIntentionEnquiryId(String intentionEnquiryId) {
        this.intentionEnquiryId = intentionEnquiryId;
    }

    public String getIntentionOrderId() {
        return this.intentionOrderId;
    }

    public void setIntentionOrderId(String intentionOrderId) {
        this.intentionOrderId = intentionOrderId;
    }

    public String getExpiredTime() {
        return this.expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public String getIntentionOrderCode() {
        return this.intentionOrderCode;
    }

    public void setIntentionOrderCode(String intentionOrderCode) {
        this.intentionOrderCode = intentionOrderCode;
    }

    public String getBargaining() {
        return this.bargaining;
    }

    public void setBargaining(String bargaining) {
        this.bargaining = bargaining;
    }

    public String getFileNumber() {
        return this.fileNumber;
    }

    public void setFileNumber(String fileNumber) {
        this.fileNumber = fileNumber;
    }

    public String getLoadingNum() {
        return this.loadingNum;
    }

    public void setLoadingNum(String loadingNum) {
        this.loadingNum = loadingNum;
    }

    public String getUnloadingNum() {
        return this.unloadingNum;
    }

    public void setUnloadingNum(String unloadingNum) {
        this.unloadingNum = unloadingNum;
    }

    public String getLimitArea() {
        return this.limitArea;
    }

    public void setLimitArea(String limitArea) {
        this.limitArea = limitArea;
    }

    public String getPaidIncidentalExpenses() {
        return this.paidIncidentalExpenses;
    }

    public void setPaidIncidentalExpenses(String paidIncidentalExpenses) {
        this.paidIncidentalExpenses = paidIncidentalExpenses;
    }

    public String getOverSize() {
        return this.overSize;
    }

    public void setOverSize(String overSize) {
        this.overSize = overSize;
    }

    public String getLimitWeight() {
        return this.limitWeight;
    }

    public void setLimitWeight(String limitWeight) {
        this.limitWeight = limitWeight;
    }

    public String getLoadingType() {
        return this.loadingType;
    }

    public void setLoadingType(String loadingType) {
        this.loadingType = loadingType;
    }

    public String getUnloadingRemark() {
        return this.unloadingRemark;
    }

    public void setUnloadingRemark(String unloadingRemark) {
        this.unloadingRemark = unloadingRemark;
    }

    public String getOnceWeight() {
        return this.onceWeight;
    }

    public void setOnceWeight(String onceWeight) {
        this.onceWeight = onceWeight;
    }

    public String getReturnBillDay() {
        return this.returnBillDay;
    }

    public void setReturnBillDay(String returnBillDay) {
        this.returnBillDay = returnBillDay;
    }

    public String getBillRemark() {
        return this.billRemark;
    }

    public void setBillRemark(String billRemark) {
        this.billRemark = billRemark;
    }

    public String getExpectVehicleLength() {
        return this.expectVehicleLength;
    }

    public void setExpectVehicleLength(String expectVehicleLength) {
        this.expectVehicleLength = expectVehicleLength;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getSpecNum() {
        return this.specNum;
    }

    public void setSpecNum(String specNum) {
        this.specNum = specNum;
    }

    public String getEntrustOrderCode() {
        return this.entrustOrderCode;
    }

    public void setEntrustOrderCode(String entrustOrderCode) {
        this.entrustOrderCode = entrustOrderCode;
    }

    public String getQuoteExpiredTime() {
        return this.quoteExpiredTime;
    }

    public void setQuoteExpiredTime(String quoteExpiredTime) {
        this.quoteExpiredTime = quoteExpiredTime;
    }

    public String getNewBiddingStatus() {
        return this.newBiddingStatus;
    }

    public void setNewBiddingStatus(String newBiddingStatus) {
        this.newBiddingStatus = newBiddingStatus;
    }

    public String getBiddingType() {
        return this.biddingType;
    }

    public void setBiddingType(String biddingType) {
        this.biddingType = biddingType;
    }

    public String getBiddingUnitPrice() {
        return this.biddingUnitPrice;
    }

    public void setBiddingUnitPrice(String biddingUnitPrice) {
        this.biddingUnitPrice = biddingUnitPrice;
    }

    public String getBiddingFixedPrice() {
        return this.biddingFixedPrice;
    }

    public void setBiddingFixedPrice(String biddingFixedPrice) {
        this.biddingFixedPrice = biddingFixedPrice;
    }

    public String getPredictPickUpTime() {
        return this.predictPickUpTime;
    }

    public void setPredictPickUpTime(String predictPickUpTime) {
        this.predictPickUpTime = predictPickUpTime;
    }

    public String getPromiseArriveTime() {
        return this.promiseArriveTime;
    }

    public void setPromiseArriveTime(String promiseArriveTime) {
        this.promiseArriveTime = promiseArriveTime;
    }

    public String getTotalWeight() {
        return this.totalWeight;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getTotalQuantity() {
        return this.totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getOrderPattern() {
        return this.orderPattern;
    }

    public String getBudgetFreightAmount() {
        return this.budgetFreightAmount;
    }

    public void setBudgetFreightAmount(String budgetFreightAmount) {
        this.budgetFreightAmount = budgetFreightAmount;
    }

    public void setOrderPattern(String orderPattern) {
        this.orderPattern = orderPattern;
    }

    public String getProduct() {
        return this.product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getDumper() {
        return this.dumper;
    }

    public void setDumper(String dumper) {
        this.dumper = dumper;
    }

    /**
     * Returns the stored list reference, not a copy, so edits by the caller change this object;
     * null until a list is set.
     */
    public List<String> getFilePathList() {
        return this.filePathList;
    }

    public String getExpectVehicleLengthType() {
        return this.expectVehicleLengthType;
    }

    public void setExpectVehicleLengthType(String expectVehicleLengthType) {
        this.expectVehicleLengthType = expectVehicleLengthType;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getFilePathList.
     */
    public void setFilePathList(List<String> filePathList) {
        this.filePathList = filePathList;
    }

    public String getBiddingStatus() {
        return this.biddingStatus;
    }

    public void setBiddingStatus(String biddingStatus) {
        this.biddingStatus = biddingStatus;
    }
}

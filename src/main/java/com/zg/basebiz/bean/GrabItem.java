/*
 * Holds one bidding entry as a flat mutable bean: order identifiers, bidding prices and statuses,
 * cargo sizes and totals, charges and tax rates, cancel and time data, an attached
 * TransLineGrabDto and three boolean flags. Most values, counts, amounts and rates included, are
 * Strings, so parsing and validation fall to whoever reads them; only five time fields are longs.
 * Each getter returns its field as is and each setter overwrites it without checks, so a field
 * never set reads as null, false or 0. No field is derived from another, and nothing keeps related
 * fields consistent.
 */
package com.zg.basebiz.bean;

import java.io.Serializable;

/**
 * Being Serializable, an item writes all its non-transient fields when serialized,
 * intentionTransLineDto included, so a non-null object held there must be serializable too or
 * serialization fails.
 */
public class GrabItem implements Serializable {
	/**
	 * The warehouse charge and tax-rate strings here, like warehouseCharges and freightTaxRate
	 * further down, are stored as given; changing a rate never recomputes any charge.
	 */
	private String unitWarehouseCharges;
	private String outWarehouseChargeTaxRate;
    /**
     * Both contact counts are strings, so a caller doing arithmetic must parse them and handle
     * null when the value was never set.
     */
    private String loadingNum;//装货联系人数量
    private String unloadingNum;//卸货联系人数量
    private String product;
	private String entrustDate;
	/**
	 * minVehicles is a string, so a numeric minimum has to be parsed by the reader.
	 */
	private String minVehicles;
	private String otherChargesRateType; // 其他费用计费类型
	private String incOutWarehouseCharges;

	/**
	 * taxRate, freightTaxRate and outWarehouseChargeTaxRate are three separate fields; setting one
	 * leaves the others unchanged.
	 */
	private String taxRate;

	public String getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(String taxRate) {
		this.taxRate = taxRate;
	}

	public String getVehiclesRemark() {
		return vehiclesRemark;
	}

	public void setVehiclesRemark(String vehiclesRemark) {
		this.vehiclesRemark = vehiclesRemark;
	}

	private String vehiclesRemark;

	/**
	 * Maximum dimensions are strings with no unit or range checked here.
	 */
	private String maxLength;
	private String maxWidth;
	private String maxDiam;
	/**
	 * Under JavaBean naming, isSelected() and setSelected() expose a property called selected, not
	 * isSelected; the open and seeUser flags below follow the same pattern, and all three start
	 * false.
	 */
	private boolean isSelected = false;
	private boolean isOpen = false;
	private boolean isSeeUser = false;

	/**
	 * quoteTime, expiredTime and quoteExpiredTime are strings whose format is set by whoever fills
	 * them, unlike the long time fields.
	 */
	private String quoteTime; // 报价时间
	private String fileNumber; // 车源号
	private String status;
	private String expiredTime;  //过期时间
	private String limitArea; //限制区域

	/**
	 * budgetFreightAmount and budgetFreight are separate strings; neither is derived from the
	 * other.
	 */
	private String budgetFreightAmount; //--预算运费金额

	/**
	 * biddingStartTime, biddingEndTime, serviceTime, phoneTime and endTime are primitive longs, so
	 * an unset one reads as 0 rather than null, and 0 is the only sign that no time was supplied.
	 */
	private long biddingStartTime; //竞价开始时间
	private long biddingEndTime;
	private long serviceTime;  //服务时间
	private long phoneTime;//拨打电话的时间
    private String quoteExpiredTime; //报价截止时间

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

	public String getChooseCarrierTime() {
		return chooseCarrierTime;
	}

	public void setChooseCarrierTime(String chooseCarrierTime) {
		this.chooseCarrierTime = chooseCarrierTime;
	}

	private String cancelType; //取消类型
	private String cancelRemark; //取消原因
	private String chooseCarrierTime; //选择货代时间

	private String predictPickUpTime; // 预计提货时间
	private String promiseArriveTime; // 承诺到达时间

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


	/*----接收竞价数据-----*/
	private String biddingId; // 竞价ID
	/**
	 * This class accepts any string here, not only the two codes listed.
	 */
	private String orderPattern; // 订单类型: 1-订单；2-预订单
	private String orderId;
	private String entrustOrderCode; //订单编号
	/**
	 * The participation count is a string and is never incremented by this class; it changes only
	 * through setBiddingCount.
	 */
	private String biddingCount; // 参与竞价次数
	private String budgetFreight; // 预算运费
	private String freightRemark; // 预算运费备注
	/**
	 * biddingUnitPrice and biddingFixedPrice are kept regardless of this value; the class does not
	 * clear the one that does not match the type.
	 */
	private String biddingType; // 竞价类型:  1-固定竞价;  2-单位竞价
	/**
	 * orderCode, entrustOrderCode and entrutOrderCode are independent fields with their own
	 * accessors; writing one never fills the others, so a reader must use the field the data was
	 * put in.
	 */
	private String orderCode; // 订单编号
	private String entrutOrderCode; // 订单编号
	private String intentionEnquiryId;
	private String intentionOrderId;
	private String intentionOrderCode;
	/**
	 * Stored apart from biddingUnitPrice; neither is copied into the other.
	 */
	private String sucessBiddingUnitPrice;
	/**
	 * The setter keeps the given object and the getter returns that same instance, so changes made
	 * through it are visible to every holder of this item; it stays null until set.
	 */
	private TransLineGrabDto intentionTransLineDto; // 捆绑线路

	public String getBiddingCount() {
		return biddingCount;
	}

	public void setBiddingCount(String biddingCount) {
		this.biddingCount = biddingCount;
	}


	public String getEntrutOrderCode() {
        return entrutOrderCode;
    }

	public void setEntrutOrderCode(String entrutOrderCode) {
        this.entrutOrderCode = entrutOrderCode;
    }

	public String getIntentionOrderCode() {
		return intentionOrderCode;
	}

	public void setIntentionOrderCode(String intentionOrderCode) {
		this.intentionOrderCode = intentionOrderCode;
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

	private String warehouseCharges;
	private String freightTaxRate;// 运费税率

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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSucessBiddingUnitPrice() {
		return sucessBiddingUnitPrice;
	}

	public void setSucessBiddingUnitPrice(String sucessBiddingUnitPrice) {
		this.sucessBiddingUnitPrice = sucessBiddingUnitPrice;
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

	private String biddingUnitPrice; // 单位竞价
	private String biddingFixedPrice; // 固定竞价

	/**
	 * newBiddingStatus, biddingStatus and localStatus are three separate strings; no method here
	 * copies, compares or moves one into another.
	 */
	private String newBiddingStatus;
	private String localStatus; // 本地状态,当结束时设置

	public String getBiddingStatus() {
		return biddingStatus;
	}

	public void setBiddingStatus(String biddingStatus) {
		this.biddingStatus = biddingStatus;
	}

	private String biddingStatus; //竞价状态

	public String getNewBiddingStatus() {
		return newBiddingStatus;
	}

	public void setNewBiddingStatus(String newBiddingStatus) {
		this.newBiddingStatus = newBiddingStatus;
	}

	public String getOtherChargesRateType() {
		return otherChargesRateType;
	}

	public void setOtherChargesRateType(String otherChargesRateType) {
		this.otherChargesRateType = otherChargesRateType;
	}

	public String getUnitWarehouseCharges() {
		return unitWarehouseCharges;
	}

	public void setUnitWarehouseCharges(String unitWarehouseCharges) {
		this.unitWarehouseCharges = unitWarehouseCharges;
	}

	public String getLocalStatus() {
		return localStatus;
	}

	public void setLocalStatus(String localStatus) {
		this.localStatus = localStatus;
	}

	public String getMinVehicles() {
		return minVehicles;
	}

	public void setMinVehicles(String minVehicles) {
		this.minVehicles = minVehicles;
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

	/**
	 * Totals are strings and are not summed from any other field here.
	 */
	private String totalWeight; // 总重量
	private String totalQuantity; // 总数量



	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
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

	/**
	 * endTime is separate from biddingEndTime; setting one leaves the other at its previous value,
	 * 0 by default.
	 */
	private long endTime;


	public String getLimitArea() {
		return limitArea;
	}

	public void setLimitArea(String limitArea) {
		this.limitArea = limitArea;
	}

	public String getExpiredTime() {
		return expiredTime;
	}

	public void setExpiredTime(String expiredTime) {
		this.expiredTime = expiredTime;
	}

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

	public String getEntrustDate() {
		return entrustDate;
	}

	public void setEntrustDate(String entrustDate) {
		this.entrustDate = entrustDate;
	}

	public TransLineGrabDto getIntentionTransLineDto() {
		return intentionTransLineDto;
	}

	public void setIntentionTransLineDto(TransLineGrabDto intentionTransLineDto) {
		this.intentionTransLineDto = intentionTransLineDto;
	}

	public String getQuoteTime() {
		return quoteTime;
	}

	public void setQuoteTime(String quoteTime) {
		this.quoteTime = quoteTime;
	}

	public String getOrderPattern() {
		return orderPattern;
	}

	public void setOrderPattern(String orderPattern) {
		this.orderPattern = orderPattern;
	}

	public String getIntentionEnquiryId() {
		return intentionEnquiryId;
	}

	public void setIntentionEnquiryId(String intentionEnquiryId) {
		this.intentionEnquiryId = intentionEnquiryId;
	}

	public String getIntentionOrderId() {
		return intentionOrderId;
	}

	public void setIntentionOrderId(String intentionOrderId) {
		this.intentionOrderId = intentionOrderId;
	}

	public String getFileNumber() {
		return fileNumber;
	}

	public void setFileNumber(String fileNumber) {
		this.fileNumber = fileNumber;
	}

	public String getLoadingNum() {
		return loadingNum;
	}

	public void setLoadingNum(String loadingNum) {
		this.loadingNum = loadingNum;
	}

	public String getUnloadingNum() {
		return unloadingNum;
	}

	public void setUnloadingNum(String unloadingNum) {
		this.unloadingNum = unloadingNum;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getEntrustOrderCode() {
		return entrustOrderCode;
	}

	public void setEntrustOrderCode(String entrustOrderCode) {
		this.entrustOrderCode = entrustOrderCode;
	}

	public String getBudgetFreightAmount() {
		return budgetFreightAmount;
	}

	public void setBudgetFreightAmount(String budgetFreightAmount) {
		this.budgetFreightAmount = budgetFreightAmount;
	}

    /**
     * Accessors for the open and seeUser flags; each setter assigns its field directly and touches
     * no other state.
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public boolean isSeeUser() {
        return isSeeUser;
    }

    public void setSeeUser(boolean seeUser) {
        isSeeUser = seeUser;
    }
}

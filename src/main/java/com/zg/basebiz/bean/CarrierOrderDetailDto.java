/*
 * Holds the detail of one carrier order as a flat, serializable set of String fields. It also
 * holds lists of routes, carrier and entrust bills, status log entries, vehicle-driver pairs,
 * payee accounts, under-review card numbers and driver names, and grouped document images. Every
 * method only reads or replaces one field, with no validation, defaults or cross-field logic, so a
 * later read returns exactly what was stored. Codes, money amounts, rates and times are all text,
 * so any parsing, comparison or arithmetic is up to the code that uses the object. Setters may run
 * in any order, and any field never set reads as null.
 */
package com.zg.basebiz.bean;

import com.zg.basebiz.bean.car.VehicleDriverDto;
import com.zg.basebiz.bean.order.OrderImageTypeList;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements Serializable without a declared serialVersionUID, so the runtime derives one from the
 * class structure, and adding, removing or retyping a field changes it for Java serialization.
 * Writing an instance also needs every element of the list fields to be serializable, or
 * ObjectOutputStream throws NotSerializableException.
 */
public class CarrierOrderDetailDto implements Serializable {

	/**
	 * 和VehicleDto里面的一样，用来判断线上化的公告
	 */
	private String loginkTjEnable;
	/**
	 * 索赔原因
	 */
	private String objectionHandlerReason;
	/**
	 * 索赔处理结果
	 */
	private String objectionActionType;

	/**
	 * 收票方式
	 */
	private String bargainPattern;

	/**
	 * 货物类型：散货（0）/会员货（1）
	 * 
	 */
	private String orderPattern;

	/**
	 * The time fields below are opaque strings with no enforced format. Comparing them as text
	 * matches time order only for fixed-width patterns such as yyyy-MM-dd HH:mm:ss; with an
	 * unpadded form, "9:05" sorts after "10:05" because '9' is greater than '1'.
	 */
	private String transportCompleteTime;// 运输完成时间

	private String backFillTime;// 回单时间

	private String receiptTime;// 收票时间

	private String payTime;// 支付时间

	private String invoiceStatus; // 开票状态

	/**
	 * Only "1" has a stated meaning; any other string, or null, is stored and returned unchanged,
	 * and callers decide how to treat it.
	 */
	private String hasModifyVehicle;// 是否换车:1换车(新增灰色label)

	private String receiptRemark;// 回单不通过原因

	/**
	 * The codes are kept as text, so a match must use the exact string: "2" matches the documented
	 * under-review code but "02" does not.
	 */
	private String receiptStatus;// 回单状态 1:订单完成调度进入完成项时，需要上传纸质单据提醒。2:审核中(审核中)
									// 3:审核通过 4:审核驳回

	private String measuringType;// 计量方式 1:按重量 0:按体积 2:按方 3:按车

	/**
	 * No check against the listed codes happens here; an unlisted value is stored and returned
	 * unchanged.
	 */
	private String pickOutType;// 提派量方式 1:提送量 2:转提量 3:自提量 5:委托量
								// 6：转送量

	private String customerServiceName;// 客服姓名
	/**
	 * Because this is a String, the phone number keeps leading zeros or a plus sign that a numeric
	 * type would drop.
	 */
	private String customerServiceMobilePhone;// 客户电话

	/**
	 * 是否个人订单 0:否 1:是
	 */
	private String individualOrder;
	/**
	 * 发布渠道 0：默认 1：工班 2：试驾 3：采购 4:储运
	 */
	private String publishChannel;
	/**
	 * 个人id
	 */
	private String userId;
	// 新状态
	private String newStatus;

	public String getNewStatus() {
		return newStatus;
	}

	/**
	 * Replaces newStatus outright. It and status are separate fields and neither setter touches
	 * the other, so a caller who wants them to agree must set both.
	 */
	public void setNewStatus(String newStatus) {
		this.newStatus = newStatus;
	}

	// 付款状态
	private String payableStatus;

	public String getPayableStatus() {
		return payableStatus;
	}

	/**
	 * Independent of payTime; setting the payment status does not record or clear a payment time.
	 */
	public void setPayableStatus(String payableStatus) {
		this.payableStatus = payableStatus;
	}

	/**
	 * 0：已申报（线上），1：待接单（线下） 2： 已接单（线上），3：待指派 ，4：待调度（线上），5：待到场（线上），6：已到场（线上）,
	 * 7： 已上车（线上） 8：待装货，9：待卸货，10：待过磅（线上），11：待签单（线上），12：待支付（线下），13：待开票，14：待入账（线下），
	 * 15：异常（线上）， -1：申报未成功， -2： 已取消(未派车)， -3：账单费用异常（线下）， -4：已取消， -5 :已作废，-6：已作废 -7：已撤销
	 */
	private String status;

	/**
	 * carrierOrderId, orderCode and carrierOrderCode are three independent strings. No method here
	 * derives one from another or keeps them in step, so each must be set on its own.
	 */
	private String carrierOrderId;

	private String orderCode;

	private String carrierOrderCode;

	private String orderType;

	/**
	 * Prices, expenses and rates are text, so equality is textual: "12.5".equals("12.50") is false
	 * although the amounts match. Callers must parse before summing; for example, new
	 * BigDecimal("12.50") compares equal to 12.5 through compareTo but not through equals.
	 */
	private String orderUnitPrice;

	private String orderFixedPrice;

	private String taxRate;// 费率

	private String predictPickUpTime;// 预计提货时间

	private String pickOutWeight;// 提送量

	private String carrierExpenses;// 运费

	private String incidentalExpenses;// 杂费

	private String promiseArriveTime;// 到站承诺时间

	private String objectionStatus; // 索赔/异常开关

	private String outWarehouseTaxRate;
	private String incOutWarehouseCharges;

	/**
	 * 仓库费
	 */
	private String warehouseCharges;
	/**
	 *单价仓库费
	 */
	private String unitWarehouseCharges;

	/**
	 * 动态显示税率
	 */
	private String showTaxRate;

	public String getShowTaxRate() {
		return showTaxRate;
	}

	/**
	 * Unlike the other setters, this one returns the object, so it can open a chain such as
	 * dto.setShowTaxRate(r).setStatus(s), but it cannot follow a setter that returns void.
	 * java.beans.Introspector looks for void setters, so bean tooling may not treat this method as
	 * the write method for showTaxRate.
	 */
	public CarrierOrderDetailDto setShowTaxRate(String showTaxRate) {
		this.showTaxRate = showTaxRate;
		return this;
	}

	public String getOutWarehouseTaxRate() {
		return outWarehouseTaxRate;
	}

	public void setOutWarehouseTaxRate(String outWarehouseTaxRate) {
		this.outWarehouseTaxRate = outWarehouseTaxRate;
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

	/**
	 * freightTaxRate and freightRemark are declared further down; declaration order has no effect
	 * on these accessors.
	 */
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

	/**
	 * 费率
	 */
	private String freightTaxRate; // 运费 税率
	/**
	 * 备注
	 */
	private String freightRemark;// 聊天界面运费的备注 备注(需要后台传一个freightRemark字段来展示，点击后显示备注内容)

	/**
	 * Each list field holds the very ArrayList passed to its setter, and its getter returns that
	 * same instance. Elements a caller adds or removes through either reference therefore show up
	 * in this object. Until a setter runs, the getter returns null, not an empty list.
	 */
	private ArrayList<TransLineDto> transLineDto;// 运输线路Dto

	private ArrayList<BillDto> carrierBillDtoList;// 承运商账单列表

	/**
	 * Uses the same BillDto element type as carrierBillDtoList but is a separate list; putting a
	 * bill in one does not place it in the other.
	 */
	private ArrayList<BillDto> entrustBillDtoList;// 委托方账单列表

	private ArrayList<StatusLogDto> statusLogDtoList;// 承运商日志列表

	private ArrayList<VehicleDriverDto> vehicleDriverDtoList; // 车辆司机列表

	/**
	 * 开始行政编码
	 */
	private String startCountrySubdivisionCode;

	/**
	 * 终点行政编码
	 */
	private String endCountrySubdivisionCode;

	public String getStartCountrySubdivisionCode() {
		return startCountrySubdivisionCode;
	}

	public void setStartCountrySubdivisionCode(String startCountrySubdivisionCode) {
		this.startCountrySubdivisionCode = startCountrySubdivisionCode;
	}

	public String getEndCountrySubdivisionCode() {
		return endCountrySubdivisionCode;
	}

	public void setEndCountrySubdivisionCode(String endCountrySubdivisionCode) {
		this.endCountrySubdivisionCode = endCountrySubdivisionCode;
	}

	public ArrayList<String> getNotAuthedBankCardNumberList() {
		return notAuthedBankCardNumberList;
	}

	public void setNotAuthedBankCardNumberList(ArrayList<String> notAuthedBankCardNumberList) {
		this.notAuthedBankCardNumberList = notAuthedBankCardNumberList;
	}

	public ArrayList<String> getNotAuthedDriverNameList() {
		return notAuthedDriverNameList;
	}

	public void setNotAuthedDriverNameList(ArrayList<String> notAuthedDriverNameList) {
		this.notAuthedDriverNameList = notAuthedDriverNameList;
	}

	public ArrayList<OrderPayeeInfo> getCarrierOrderPayeeInfoList() {
		return carrierOrderPayeeInfoList;
	}

	public void setCarrierOrderPayeeInfoList(ArrayList<OrderPayeeInfo> carrierOrderPayeeInfoList) {
		this.carrierOrderPayeeInfoList = carrierOrderPayeeInfoList;
	}

	/**
	 * These two lists are independent; nothing here pairs a card number with a driver name at the
	 * same index or keeps their sizes equal.
	 */
	private ArrayList<String> notAuthedBankCardNumberList;// 正在审核的银行卡号
	private ArrayList<String> notAuthedDriverNameList; // 正在审核的司机
	private ArrayList<OrderPayeeInfo> carrierOrderPayeeInfoList; // 收款人账户信息一览
	private ArrayList<OrderImageTypeList> orderImageTypeList; // 单据图片，按类型分组

	/**
	 * Only a getter is declared for this list, and no method of this class assigns it.
	 */
	public ArrayList<OrderImageTypeList> getOrderImageTypeList() {
		return orderImageTypeList;
	}

	public String getBargainPattern() {
		return bargainPattern;
	}

	public void setBargainPattern(String bargainPattern) {
		this.bargainPattern = bargainPattern;
	}

	public String getOtherChargesRateType() {
		return otherChargesRateType;
	}

	public void setOtherChargesRateType(String otherChargesRateType) {
		this.otherChargesRateType = otherChargesRateType;
	}

	private String otherChargesRateType;
	/**
	 * 最大上传图片的数量
	 */
	private String maxPictureNum;

	/**
	 * The limit is a String, so a caller must parse it. Integer.parseInt("9") gives 9, while null
	 * or "nine" makes parseInt throw NumberFormatException, so check the value before parsing.
	 */
	public String getMaxPictureNum() {
		return maxPictureNum;
	}

	public void setMaxPictureNum(String maxPictureNum) {
		this.maxPictureNum = maxPictureNum;
	}

	public String getUnitWarehouseCharges() {
		return unitWarehouseCharges;
	}

	public void setUnitWarehouseCharges(String unitWarehouseCharges) {
		this.unitWarehouseCharges = unitWarehouseCharges;
	}

	public String getHasModifyVehicle() {
		return hasModifyVehicle;
	}

	public void setHasModifyVehicle(String hasModifyVehicle) {
		this.hasModifyVehicle = hasModifyVehicle;
	}

	public String getCustomerServiceName() {
		return customerServiceName;
	}

	public void setCustomerServiceName(String customerServiceName) {
		this.customerServiceName = customerServiceName;
	}

	public String getCustomerServiceMobilePhone() {
		return customerServiceMobilePhone;
	}

	public void setCustomerServiceMobilePhone(String customerServiceMobilePhone) {
		this.customerServiceMobilePhone = customerServiceMobilePhone;
	}

	public String getTransportCompleteTime() {
		return transportCompleteTime;
	}

	public void setTransportCompleteTime(String transportCompleteTime) {
		this.transportCompleteTime = transportCompleteTime;
	}

	public String getBackFillTime() {
		return backFillTime;
	}

	public void setBackFillTime(String backFillTime) {
		this.backFillTime = backFillTime;
	}

	public String getReceiptTime() {
		return receiptTime;
	}

	public void setReceiptTime(String receiptTime) {
		this.receiptTime = receiptTime;
	}

	public String getPayTime() {
		return payTime;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public String getInvoiceStatus() {
		return invoiceStatus;
	}

	public void setInvoiceStatus(String invoiceStatus) {
		this.invoiceStatus = invoiceStatus;
	}

	public String getEntrustOrderCode() {
		return entrustOrderCode;
	}

	public void setEntrustOrderCode(String entrustOrderCode) {
		this.entrustOrderCode = entrustOrderCode;
	}

	private String entrustOrderCode;// 委托单编号

	public String getReceiptStatus() {
		return receiptStatus;
	}

	public void setReceiptStatus(String receiptStatus) {
		this.receiptStatus = receiptStatus;
	}

	// 回单不通过原因
	public String getReceiptRemark() {
		return receiptRemark;
	}

	public void setReceiptRemark(String receiptRemark) {
		this.receiptRemark = receiptRemark;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * The budget figures are separate from the actual ones such as pickOutWeight and
	 * carrierExpenses; nothing here compares them or copies one into the other.
	 */
	private String budgetQuantity; // 预算件数
	private String budgetWeight; // 预算重量
	// 预算运费
	private String budgetFreight;

	public String getBudgetQuantity() {
		return budgetQuantity;
	}

	public void setBudgetQuantity(String budgetQuantity) {
		this.budgetQuantity = budgetQuantity;
	}

	public String getBudgetWeight() {
		return budgetWeight;
	}

	public void setBudgetWeight(String budgetWeight) {
		this.budgetWeight = budgetWeight;
	}

	public String getBudgetFreight() {
		return budgetFreight;
	}

	public void setBudgetFreight(String budgetFreight) {
		this.budgetFreight = budgetFreight;
	}

	public String getObjectionActionType() {
		return objectionActionType;
	}

	public void setObjectionActionType(String objectionActionType) {
		this.objectionActionType = objectionActionType;
	}

	public String getObjectionHandlerReason() {
		return objectionHandlerReason;
	}

	public void setObjectionHandlerReason(String objectionHandlerReason) {
		this.objectionHandlerReason = objectionHandlerReason;
	}

	public String getCancelRemark() {
		return cancelRemark;
	}

	public void setCancelRemark(String cancelRemark) {
		this.cancelRemark = cancelRemark;
	}

	/**
	 * Returns the stored code as is. No method here reads it, so deciding from it whether an order
	 * may be cancelled is left to callers.
	 */
	public String getCancelReasonType() {
		return cancelReasonType;
	}

	public void setCancelReasonType(String cancelReasonType) {
		this.cancelReasonType = cancelReasonType;
	}

	// 取消理由
	private String cancelRemark;
	/**
	 * 取消理由(该字段用于判断用户是否可以取消订单)
	 * 承运商（客运司机）（无可取消订单）    0
	 * 自由调度（无可取消订单）  	 1
	 * 走我们流程，但走了三方（论吨位）   2
	 * 走我们的流程（无可取消订单）      3 //只能由后台手动加入，不可以手动加
	 * 未派车（可以取消订单）         4
	 * 走我们的流程，派过车，未走三方 （论吨位，分置空，是三方，不是三方）5
	 */
	private String cancelReasonType;

	private String companyId; // 企业Id

	private String companyName;// 企业名称

	public ArrayList<TransLineDto> getTransLineDto() {
		return transLineDto;
	}

	/**
	 * Keeps the caller's list itself rather than a copy; passing null makes the getter return null
	 * again.
	 */
	public void setTransLineDto(ArrayList<TransLineDto> transLineDto) {
		this.transLineDto = transLineDto;
	}

	public ArrayList<BillDto> getCarrierBillDtoList() {
		return carrierBillDtoList;
	}

	public void setCarrierBillDtoList(ArrayList<BillDto> carrierBillDtoList) {
		this.carrierBillDtoList = carrierBillDtoList;
	}

	public ArrayList<BillDto> getEntrustBillDtoList() {
		return entrustBillDtoList;
	}

	public void setEntrustBillDtoList(ArrayList<BillDto> entrustBillDtoList) {
		this.entrustBillDtoList = entrustBillDtoList;
	}

	public ArrayList<StatusLogDto> getStatusLogDtoList() {
		return statusLogDtoList;
	}

	public void setStatusLogDtoList(ArrayList<StatusLogDto> statusLogDtoList) {
		this.statusLogDtoList = statusLogDtoList;
	}

	public ArrayList<VehicleDriverDto> getVehicleDriverDtoList() {
		return vehicleDriverDtoList;
	}

	public void setVehicleDriverDtoList(ArrayList<VehicleDriverDto> vehicleDriverDtoList) {
		this.vehicleDriverDtoList = vehicleDriverDtoList;
	}

	public String getOrderPattern() {
		return orderPattern;
	}

	public void setOrderPattern(String orderPattern) {
		this.orderPattern = orderPattern;
	}

	public String getCarrierOrderId() {
		return carrierOrderId;
	}

	public void setCarrierOrderId(String carrierOrderId) {
		this.carrierOrderId = carrierOrderId;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getCarrierOrderCode() {
		return carrierOrderCode;
	}

	public void setCarrierOrderCode(String carrierOrderCode) {
		this.carrierOrderCode = carrierOrderCode;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getOrderUnitPrice() {
		return orderUnitPrice;
	}

	public void setOrderUnitPrice(String orderUnitPrice) {
		this.orderUnitPrice = orderUnitPrice;
	}

	public String getOrderFixedPrice() {
		return orderFixedPrice;
	}

	public void setOrderFixedPrice(String orderFixedPrice) {
		this.orderFixedPrice = orderFixedPrice;
	}

	public String getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(String taxRate) {
		this.taxRate = taxRate;
	}

	public String getPredictPickUpTime() {
		return predictPickUpTime;
	}

	public void setPredictPickUpTime(String predictPickUpTime) {
		this.predictPickUpTime = predictPickUpTime;
	}

	public String getPickOutType() {
		return pickOutType;
	}

	public void setPickOutType(String pickOutType) {
		this.pickOutType = pickOutType;
	}

	public String getMeasuringType() {
		return measuringType;
	}

	public void setMeasuringType(String measuringType) {
		this.measuringType = measuringType;
	}

	public String getPickOutWeight() {
		return pickOutWeight;
	}

	public void setPickOutWeight(String pickOutWeight) {
		this.pickOutWeight = pickOutWeight;
	}

	public String getCarrierExpenses() {
		return carrierExpenses;
	}

	public void setCarrierExpenses(String carrierExpenses) {
		this.carrierExpenses = carrierExpenses;
	}

	public String getIncidentalExpenses() {
		return incidentalExpenses;
	}

	public void setIncidentalExpenses(String incidentalExpenses) {
		this.incidentalExpenses = incidentalExpenses;
	}

	public String getPromiseArriveTime() {
		return promiseArriveTime;
	}

	public void setPromiseArriveTime(String promiseArriveTime) {
		this.promiseArriveTime = promiseArriveTime;
	}

	public String getObjectionStatus() {
		return objectionStatus;
	}

	public void setObjectionStatus(String objectionStatus) {
		this.objectionStatus = objectionStatus;
	}

	/**
	 * Returns the raw code. The documented values include negatives such as "-4", so a comparison
	 * must use the signed text, and the field is null until set.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getLoginkTjEnable() {
		return loginkTjEnable;
	}

	public void setLoginkTjEnable(String loginkTjEnable) {
		this.loginkTjEnable = loginkTjEnable;
	}

	public String getIndividualOrder() {
		return individualOrder;
	}

	public void setIndividualOrder(String individualOrder) {
		this.individualOrder = individualOrder;
	}

	public String getPublishChannel() {
		return publishChannel;
	}

	public void setPublishChannel(String publishChannel) {
		this.publishChannel = publishChannel;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}

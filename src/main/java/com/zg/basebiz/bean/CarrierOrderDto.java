/*
 * Carries the summary of one carrier order as a serializable set of fields: order codes, prices,
 * statuses, budget figures, a route list and a vehicle-driver list. It also holds three long time
 * values, an intention code and a dialog flag. The class never relates these values to each other.
 * Every method is a plain getter or setter with no validation, so stored values come back
 * unchanged. String and list fields start null, the long fields start at 0, and the dialog flag
 * starts at false.
 */
package com.zg.basebiz.bean;

import com.zg.basebiz.bean.car.VehicleDriverDto;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements Serializable without a declared serialVersionUID, so the runtime derives one from the
 * class structure, and changing the fields changes it. Elements of transLineDto and
 * vehicleDriverDtoList must also be serializable for an instance to be written.
 */
public class CarrierOrderDto implements Serializable {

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

    public String getOtherChargesRateType() {
        return otherChargesRateType;
    }

    public void setOtherChargesRateType(String otherChargesRateType) {
        this.otherChargesRateType = otherChargesRateType;
    }

    private String otherChargesRateType;

    /**
     * app的意向代码
     */
    private String intentionCode;
    /**
     * app请求的时间
     */
    private long phoneTime;
    /**
     * 服务器的系统时间
     */
    private long serviceTime ;
    /**
     * 意向结束的时间
     */
    private long endTime;

    /**
     * 付款的状态
     */
    private String  receiptStatus;
    /**
     * 开票的状态  不需要开票 0      待开票 1       开票中 2       已开票 3
     */
    private String invoiceStatus;
    /**
     * 公司id
     **/
    private String companyId;

    /**
     * 公司名称
     */
    private String companyName;

    /**
     * 预算重量
     */
    private String budgetWeight;
    /**
     * 预算件数
     */
    private String budgetQuantity;
    /**
     * 提货重量
     * */
    private String pickOutWeight;
    /**
     * 接运时间
     */
    private  String dispatchVehicleTime;
    /**
     * 索赔状态
     * 无持续状态，索赔理赔中 0，理赔中 1 ，理赔成功 2, 理赔失败 3
     */
    private String objectionStatus;

    /**
     * 意向弹框
     */
    private boolean isShowDialog = false;

    /**
     * The accessors follow the boolean bean pattern isX/setX, so bean tools see a property named
     * showDialog while the field itself is named isShowDialog. Tools that map by field name see
     * the other name.
     */
    public boolean isShowDialog() {
        return isShowDialog;
    }

    /**
     * Assigns without this., which works because the parameter showDialog has a different name
     * from the field isShowDialog.
     */
    public void setShowDialog(boolean showDialog) {
        isShowDialog = showDialog;
    }

    public String getBargainPattern() {
        return bargainPattern;
    }

    public String getIntentionCode() {
        return intentionCode;
    }

    public void setIntentionCode(String intentionCode) {
        this.intentionCode = intentionCode;
    }

    /**
     * 上车意向，显示收票方式
     */
    private String bargainPattern;

    public void setBargainPattern(String bargainPattern) {
        this.bargainPattern = bargainPattern;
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

    public String getTotalPayeeAuthTip() {
        return totalPayeeAuthTip;
    }

    public void setTotalPayeeAuthTip(String totalPayeeAuthTip) {
        this.totalPayeeAuthTip = totalPayeeAuthTip;
    }
    private String totalPayeeAuthTip;

    private String freightRemark;// 聊天界面运费的备注 备注(需要后台传一个freightRemark字段来展示，点击后显示备注内容)

    public String getFreightRemark() {
        return freightRemark;
    }

    public void setFreightRemark(String freightRemark) {
        this.freightRemark = freightRemark;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object; it is null until the setter runs.
     */
    public ArrayList<VehicleDriverDto> getVehicleDriverDtoList() {
        return vehicleDriverDtoList;
    }

    public void setVehicleDriverDtoList(ArrayList<VehicleDriverDto> vehicleDriverDtoList) {
        this.vehicleDriverDtoList = vehicleDriverDtoList;
    }

    /**
     * 车辆司机列表
     */
    private ArrayList<VehicleDriverDto> vehicleDriverDtoList;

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

    /**
     * 运单Id
     */
    private String carrierOrderId;
    /**
     * 订单Code（本身单号）
     */
    private String orderCode;
    /**
     * 运单Code(展示用)
     */
    private String carrierOrderCode;

    /**
     * Returns the raw code. The field's note lists 0, 1 and 2, and nothing here checks that
     * orderUnitPrice or orderFixedPrice is filled to match the chosen type.
     */
    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Prices are text, so "100".equals("100.00") is false even though the amounts match; callers
     * must parse before comparing or adding.
     */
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

    /**
     * 订单类型  0固定价，1单价+预估方量，2单价+预估重量
     */
    private String orderType;
    /**
     * 订单单价
     * 如果为固定价，为当前运单总价
     */
    private String orderUnitPrice;
    /**
     * 订单固定价
     * 如果为固定价，为当前运单总价
     */
    private String orderFixedPrice;

    /**
     * 预计提货时间
     */
    private String predictPickUpTime;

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

    /**
     * 到站承诺时间
     */
    private String promiseArriveTime;

    public String getObjectionStatus() {
        return objectionStatus;
    }

    public void setObjectionStatus(String objectionStatus) {
        this.objectionStatus = objectionStatus;
    }

    /**
     * Separate from newStatus; neither setter updates the other, so both must be set for them to
     * agree.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 运单状态
     */
    private String status;

    public ArrayList<TransLineDto> getTransLineDto() {
        return transLineDto;
    }

    public void setTransLineDto(ArrayList<TransLineDto> transLineDto) {
        this.transLineDto = transLineDto;
    }

    /**
     * 运输线路Dto
     */
    private ArrayList<TransLineDto> transLineDto;

    public String getNewStatus() {
        return newStatus;
    }

    public void setNewStatus(String newStatus) {
        this.newStatus = newStatus;
    }

    public String getOrderPattern() {
        return orderPattern;
    }

    public void setOrderPattern(String orderPattern) {
        this.orderPattern = orderPattern;
    }

    public String getHasModifyVehicle() {
        return hasModifyVehicle;
    }

    public void setHasModifyVehicle(String hasModifyVehicle) {
        this.hasModifyVehicle = hasModifyVehicle;
    }

    /**
     * dispatchVehicleTime and dispatchVehicleTimeStr are separate fields. Setting one does not
     * refresh the other, so callers must set both to keep the shown time consistent.
     */
    public String getDispatchVehicleTime() {
        return dispatchVehicleTime;
    }

    public void setDispatchVehicleTime(String dispatchVehicleTime) {
        this.dispatchVehicleTime = dispatchVehicleTime;
    }

    /**
     * The three time values are primitive longs, so an unset value reads as 0 rather than null,
     * and a caller cannot tell a value that was never sent from a real 0.
     */
    public long getPhoneTime() {
        return phoneTime;
    }

    public void setPhoneTime(long phoneTime) {
        this.phoneTime = phoneTime;
    }

    /**
     * No method here relates endTime to serviceTime or phoneTime. Any difference is the caller's
     * arithmetic on raw longs, and with unset fields it starts from 0.
     */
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

    public String getDispatchVehicleTimeStr() {
        return dispatchVehicleTimeStr;
    }

    public void setDispatchVehicleTimeStr(String dispatchVehicleTimeStr) {
        this.dispatchVehicleTimeStr = dispatchVehicleTimeStr;
    }

    /**
     * 展示的接运时间
     */
    private String dispatchVehicleTimeStr;
    // 新状态
    private String newStatus;
    /**
     * 货物类型：散货（0）/会员货（1）
     */
    private String orderPattern;
    /**
     *  是否换车:1换车(新增灰色label)
     */
    private String hasModifyVehicle ;

    /**
     * The codes are the strings "0" to "3", and an equality check must use that text, since the
     * int 1 never equals the String "1".
     */
    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public String getReceiptStatus() {
        return receiptStatus;
    }

    public void setReceiptStatus(String receiptStatus) {
        this.receiptStatus = receiptStatus;
    }

    public String getBudgetWeight() {
        return budgetWeight;
    }

    public void setBudgetWeight(String budgetWeight) {
        this.budgetWeight = budgetWeight;
    }

    public String getBudgetQuantity() {
        return budgetQuantity;
    }

    public void setBudgetQuantity(String budgetQuantity) {
        this.budgetQuantity = budgetQuantity;
    }

    public String getPickOutWeight() {
        return pickOutWeight;
    }

    public void setPickOutWeight(String pickOutWeight) {
        this.pickOutWeight = pickOutWeight;
    }

    /**
     * Stored as a String rather than a boolean, so besides "0" and "1" it can be null, a third
     * state a boolean field could not hold.
     */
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

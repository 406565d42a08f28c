/*
 * Carries server-provided configuration as plain strings: prompt texts for dispatch, receipts,
 * payment, invoicing, bill objections, vehicle assignment and account removal, plus a driver
 * limit, two tax rates and two line-quote price bounds. Every value stays null until its setter
 * runs, and no getter parses or validates anything. ConfigSetting.setConfig reads the hint getters
 * and copies them into local preferences. The tax rates, the driver limit and the quote bounds are
 * not copied there, so they exist only on this object. Being Serializable lets the whole object be
 * passed between components.
 */
package com.zg.basebiz.bean.accounts;

import android.util.Log;

import java.io.Serializable;

public class ConfigDto implements Serializable {
    /**
     * Prompt about buying more transport capacity when dispatching vehicles, per the key comment
     * in ConfigSetting; it is also one of the two values toBtoString logs.
     */
    private String dispatchVehiclesHint;
    /**
     * The receipt, pay and invoice hints below each pair with a status shown in a list screen (not
     * received, in progress, done and so on), and each is stored under a preference key spelled
     * exactly like its field.
     */
    private String receiptNotHint;
    private String receiptHaveHint;
    private String payNotHint;
    private String payIngHint;
    private String payHaveHint;
    private String invoiceNotHint;
    private String invoiceHaveHint;
    private String invoiceConfirmHint;
    /**
     * A count limit held as text; callers that compare against it must parse it themselves and
     * must handle null, since nothing here supplies a default.
     */
    private String addDriverMax;
    private String accountBillObjectionHint;
    private String uploadQualificationHint;
    private String appointOrderHint;
    /**
     * Part 1, part 2 and the red hint are three separate texts for vehicle assignment; they are
     * kept and persisted independently, and no joining or ordering happens here.
     */
    private String assignVehiclePart1Hint;
    private String assignVehiclePart2Hint;
    private String assignVehicleRedHint;
    //修改车辆
    private String updateVehicleHint;
    private String receiptErrorHint;
    /**
     * Freight and incidental-charge tax rates are kept as text in whatever form they were set; no
     * conversion to a number or a percentage happens in this class.
     */
    private String freightTaxRate;
    private String incidentalTaxRate;
    //删除管理员账号
    private String removeAdminAccountHint;
    //删除承运账号
    private String removeCarrierAccountHint;
    //删除委托账号
    private String removeEntrustAccountHint;
    //删除司机账号
    private String removeDriverAccountHint;
    //委托承运线路报价固定价格最小值
    private String linesQuoteFixPriceMin;
    //委托承运线路报价钱/km最大值
    private String linesQuoteUnitPriceMax;

    public String getDispatchVehiclesHint() {
        return dispatchVehiclesHint;
    }

    public void setDispatchVehiclesHint(String dispatchVehiclesHint) {
        this.dispatchVehiclesHint = dispatchVehiclesHint;
    }

    public String getReceiptNotHint() {
        return receiptNotHint;
    }

    public void setReceiptNotHint(String receiptNotHint) {
        this.receiptNotHint = receiptNotHint;
    }

    public String getReceiptHaveHint() {
        return receiptHaveHint;
    }

    public void setReceiptHaveHint(String receiptHaveHint) {
        this.receiptHaveHint = receiptHaveHint;
    }

    public String getPayNotHint() {
        return payNotHint;
    }

    public void setPayNotHint(String payNotHint) {
        this.payNotHint = payNotHint;
    }

    public String getPayIngHint() {
        return payIngHint;
    }

    public void setPayIngHint(String payIngHint) {
        this.payIngHint = payIngHint;
    }

    public String getPayHaveHint() {
        return payHaveHint;
    }

    public void setPayHaveHint(String payHaveHint) {
        this.payHaveHint = payHaveHint;
    }

    public String getInvoiceNotHint() {
        return invoiceNotHint;
    }

    public void setInvoiceNotHint(String invoiceNotHint) {
        this.invoiceNotHint = invoiceNotHint;
    }

    public String getInvoiceHaveHint() {
        return invoiceHaveHint;
    }

    public void setInvoiceHaveHint(String invoiceHaveHint) {
        this.invoiceHaveHint = invoiceHaveHint;
    }

    public String getInvoiceConfirmHint() {
        return invoiceConfirmHint;
    }

    public void setInvoiceConfirmHint(String invoiceConfirmHint) {
        this.invoiceConfirmHint = invoiceConfirmHint;
    }

    /**
     * Returns the raw text exactly as it was set, or null if it was never set.
     */
    public String getAddDriverMax() {
        return addDriverMax;
    }

    public void setAddDriverMax(String addDriverMax) {
        this.addDriverMax = addDriverMax;
    }

    public String getUploadQualificationHint() {
        return uploadQualificationHint;
    }

    public void setUploadQualificationHint(String uploadQualificationHint) {
        this.uploadQualificationHint = uploadQualificationHint;
    }

    public String getAccountBillObjectionHint() {
        return accountBillObjectionHint;
    }

    public void setAccountBillObjectionHint(String accountBillObjectionHint) {
        this.accountBillObjectionHint = accountBillObjectionHint;
    }

    public String getAppointOrderHint() {
        return appointOrderHint;
    }

    public void setAppointOrderHint(String appointOrderHint) {
        this.appointOrderHint = appointOrderHint;
    }

    /**
     * Writes dispatchVehiclesHint and receiptHaveHint to the Android info log, joined by "//"
     * under the tag "error//--"; a null field prints as the text null, so a fresh object logs
     * "null//null".
     */
    public void toBtoString(){
        Log.i("error//--",dispatchVehiclesHint+"//"+receiptHaveHint);
    }

    public String getFreightTaxRate() {
        return freightTaxRate;
    }

    public void setFreightTaxRate(String freightTaxRate) {
        this.freightTaxRate = freightTaxRate;
    }

    public String getIncidentalTaxRate() {
        return incidentalTaxRate;
    }

    public void setIncidentalTaxRate(String incidentalTaxRate) {
        this.incidentalTaxRate = incidentalTaxRate;
    }

    public String getReceiptErrorHint() {
        return receiptErrorHint;
    }

    public void setReceiptErrorHint(String receiptErrorHint) {
        this.receiptErrorHint = receiptErrorHint;
    }

    public String getAssignVehicleRedHint() {
        return assignVehicleRedHint;
    }

    public void setAssignVehicleRedHint(String assignVehicleRedHint) {
        this.assignVehicleRedHint = assignVehicleRedHint;
    }

    public String getUpdateVehicleHint() {
        return updateVehicleHint;
    }

    public void setUpdateVehicleHint(String updateVehicleHint) {
        this.updateVehicleHint = updateVehicleHint;
    }

    public String getAssignVehiclePart1Hint() {
        return assignVehiclePart1Hint;
    }

    public void setAssignVehiclePart1Hint(String assignVehiclePart1Hint) {
        this.assignVehiclePart1Hint = assignVehiclePart1Hint;
    }

    public String getAssignVehiclePart2Hint() {
        return assignVehiclePart2Hint;
    }

    public void setAssignVehiclePart2Hint(String assignVehiclePart2Hint) {
        this.assignVehiclePart2Hint = assignVehiclePart2Hint;
    }

    /**
     * The admin, carrier, entrust and driver removal hints each map to a preference key of the
     * same name in ConfigSetting.
     */
    public String getRemoveAdminAccountHint() {
        return removeAdminAccountHint;
    }

    public void setRemoveAdminAccountHint(String removeAdminAccountHint) {
        this.removeAdminAccountHint = removeAdminAccountHint;
    }

    public String getRemoveCarrierAccountHint() {
        return removeCarrierAccountHint;
    }

    public void setRemoveCarrierAccountHint(String removeCarrierAccountHint) {
        this.removeCarrierAccountHint = removeCarrierAccountHint;
    }

    public String getRemoveEntrustAccountHint() {
        return removeEntrustAccountHint;
    }

    public void setRemoveEntrustAccountHint(String removeEntrustAccountHint) {
        this.removeEntrustAccountHint = removeEntrustAccountHint;
    }

    public String getRemoveDriverAccountHint() {
        return removeDriverAccountHint;
    }

    public void setRemoveDriverAccountHint(String removeDriverAccountHint) {
        this.removeDriverAccountHint = removeDriverAccountHint;
    }

    /**
     * Lower bound for a fixed-price line quote, as text; like the other numeric settings it is
     * unparsed and is not persisted by ConfigSetting.
     */
    public String getLinesQuoteFixPriceMin() {
        return linesQuoteFixPriceMin;
    }

    public void setLinesQuoteFixPriceMin(String linesQuoteFixPriceMin) {
        this.linesQuoteFixPriceMin = linesQuoteFixPriceMin;
    }

    /**
     * Upper bound for a per-kilometre line quote price, as text, following the same null-until-set
     * rule.
     */
    public String getLinesQuoteUnitPriceMax() {
        return linesQuoteUnitPriceMax;
    }

    public void setLinesQuoteUnitPriceMax(String linesQuoteUnitPriceMax) {
        this.linesQuoteUnitPriceMax = linesQuoteUnitPriceMax;
    }
}

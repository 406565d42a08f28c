/*
 * Persists the configuration hint texts in a private SharedPreferences file and reads them back on
 * demand. setConfig fans a ConfigDto out through the individual setters, each of which opens its
 * own editor and commits synchronously; the getters read the same keys from the same file. No
 * value is cached in the object, so every get and set goes through getPreference with the Context
 * from CommonApp.getApp(), and any instance sees what any other instance wrote. Until setConfig or
 * a setter has stored a key, its getter returns an empty string.
 */
package com.zg.basebiz.bean.accounts;

import android.content.Context;
import android.content.SharedPreferences;

import com.zg.common.CommonApp;

/**
 * Holds only key names, so a new instance created wherever one is needed reads and writes the same
 * stored values as every other instance.
 */
public final class ConfigSetting {

    /**
     * Name of the preferences file that holds every key below; renaming it leaves values already
     * stored under the old name unread, so the getters fall back to empty strings until setConfig
     * runs again.
     */
    private final String FILE_NAME = "config_setting110";
    private final String SETTING_DISPATCHVEHICLESHINT = "dispatchVehiclesHint";//提交调度车辆时的增加运力配额购买升级提示
    private final String SETTING_RECEIPTNOTHINT = "receiptNotHint";//列表界面未接单提示
    private final String SETTING_RECEIPTERRORHINT = "receiptErrorHint";//列表界面回单异常提示
    private final String SETTING_RECEITHAVEHINT = "receiptHaveHint";//列表界面已接单提示
    private final String SETTING_PAYNOTHINT = "payNotHint";//列表界面未付款提示
    private final String SETTING_PAYINGHINT = "payIngHint";//列表界面付款中提示
    private final String SETTING_PAYHAVEHINT = "payHaveHint";//列表界面已付款提示
    private final String SETTING_INVOICENOTHINT = "invoiceNotHint";//列表界面未开票提示
    private final String SETTING_INVOICEHAVEHINT = "invoiceHaveHint";//列表界面已开票提示
    private final String SETTING_INVOICECONFIRMHINT = "invoiceConfirmHint";//列表界面开票确认提示


    private final String SETTING_UPLOADQUALIFICATIONHINT = "uploadQualificationHint";//对账单的对账提交页触发上传资质的提示

    private final String SETTING_ACCOUNTBILLOBJECTIONHINT = "accountBillObjectionHint";//对账单的对账提交页触发的提示

    private final String SETTING_APPOINTORDERHINT = "appointOrderHint";//预约车单触发的提示

    private final String SETTING_ASSIGN_VEHICLEREDHINT = "assignVehicleRedHint";//分配车辆触发的提示

    private final String SETTING_UPDATE_VEHICLEHINT = "updateVehicleHint";//修改车辆触发的提示

    private final String SETTING_ASSIGN_VEHICLEPART1HINT = "assignVehiclePart1Hint";//分配车辆触发的提示

    private final String SETTING_ASSIGN_VEHICLEPART2HINT = "assignVehiclePart2Hint";//分配车辆触发的提示

    private final String SETTING_REMOVE_ADMINACCOUNTHINT = "removeAdminAccountHint";//删除管理员账号提示语
    private String SETTING_REMOVE_CARRIER_ACCOUNTHINT = "removeCarrierAccountHint";//删除承运账号提示语
    private String SETTING_REMOVE_ENTRUSTACCOUNTHINT = "removeEntrustAccountHint";//删除委托账号提示语
    private String SETTING_REMOVE_DRIVERACCOUNTHINT = "removeDriverAccountHint";//删除司机账号提示语


    /**
     * Opens the file in MODE_PRIVATE, so only this app can read it; Android returns the same
     * SharedPreferences object for the same name within a process, so calling this on every access
     * does not reload the file each time.
     */
    private SharedPreferences getPreference(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Copies twenty-one hint values one key at a time, each with its own commit. Each commit
     * stands alone, so a write that fails for one key does not stop or undo the writes for the
     * others. A null configDto throws NullPointerException at the first getter. A null field is
     * passed to putString, which Android treats as removing the key, so the matching getter then
     * returns the empty string. The tax rates, addDriverMax and the line-quote bounds are not
     * among the copied values.
     */
    public void setConfig(ConfigDto configDto) {
        setDispatchVehiclesHint(configDto.getDispatchVehiclesHint());
        setInvoiceConfirmHint(configDto.getInvoiceConfirmHint());
        setInvoiceHaveHint(configDto.getInvoiceHaveHint());
        setInvoiceNotHint(configDto.getInvoiceNotHint());
        setPayIngHint(configDto.getPayIngHint());
        setPayHaveHint(configDto.getPayHaveHint());
        setPayNotHint(configDto.getPayNotHint());
        setReceiptHaveHint(configDto.getReceiptHaveHint());
        setReceiptNotHint(configDto.getReceiptNotHint());
        setReceiptErrorHint(configDto.getReceiptErrorHint());
        setAccountBillObjectionHint(configDto.getAccountBillObjectionHint());
        setUploadQualificationHint(configDto.getUploadQualificationHint());
        setAppointOrderHint(configDto.getAppointOrderHint());
        setAssignVehiclePart1Hint(configDto.getAssignVehiclePart1Hint());
        setAssignVehiclePart2Hint(configDto.getAssignVehiclePart2Hint());
        setAssignVehicleRedHint(configDto.getAssignVehicleRedHint());
        setUpdateVehicleHint(configDto.getUpdateVehicleHint());
        setRemoveAdminAccountHint(configDto.getRemoveAdminAccountHint());
        setRemoveCarrierAccountHint(configDto.getRemoveCarrierAccountHint());
        setRemoveEntrustAccountHint(configDto.getRemoveEntrustAccountHint());
        setRemoveDriverAccountHint(configDto.getRemoveDriverAccountHint());
    }

    public String getInvoiceConfirmHint() {
        // Reads the key with an empty-string default, so a missing key and a key stored as "" look
        // the same to callers; every getter in this class follows this pattern.
        return getPreference(CommonApp.getApp()).getString(SETTING_INVOICECONFIRMHINT, "");
    }

    public void setInvoiceConfirmHint(String invoiceConfirmHint) {
        // commit writes to disk on the calling thread before returning, so setConfig blocks its
        // caller for all of its writes; every setter here uses the same fresh-editor-then-commit
        // sequence.
        getPreference(CommonApp.getApp()).edit().putString(SETTING_INVOICECONFIRMHINT, invoiceConfirmHint).commit();
    }

    public String getInvoiceHaveHint() {
        return getPreference(CommonApp.getApp()).getString(SETTING_INVOICEHAVEHINT, "");
    }

    public void setInvoiceHaveHint(String invoiceHaveHint) {
        getPreference(CommonApp.getApp()).edit().putString(SETTING_INVOICEHAVEHINT, invoiceHaveHint).commit();
    }

    public String getInvoiceNotHint() {
        return getPreference(CommonApp.getApp()).getString(SETTING_INVOICENOTHINT, "");
    }

    public void setInvoiceNotHint(String invoiceNotHint) {
        getPreference(CommonApp.getApp()).edit().putString(SETTING_INVOICENOTHINT, invoiceNotHint).commit();
    }

    public String getPayHaveHint() {
        return getPreference(CommonApp.getApp()).getString(SETTING_PAYHAVEHINT, "");
    }

    public void setPayHaveHint(String payHaveHint) {
        getPreference(CommonApp.getApp()).edit().putString(SETTING_PAYHAVEHINT, payHaveHint).commit();
    }

    public String getPayIngHint() {
        return getPreference(CommonApp.getApp()).getString(SETTING_PAYINGHINT, "");
    }

    public void setPayIngHint(String payIngHint) {
        getPreference(CommonApp.getApp()).edit().putString(SETTING_PAYINGHINT, payIngHint).commit();
    }

    public String getPayNotHint() {
        return getPreference(CommonApp.getApp()).getString(SETTING_PAYNOTHINT, "");
    }

    public void setPayNotHint(String payNotHint) {
        getPreference(CommonApp.getApp()).edit().putString(SETTING_PAYNOTHINT, payNotHint).commit();
    }

    public String getReceiptHaveHint() {
        return getPreference(CommonApp.getApp()).getString(SETTING_RECEITHAVEHINT, "");
    }

    public void setReceiptHaveHint(String receiptHaveHint) {
        getPreference(CommonApp.getApp()).edit().putString(SETTING_RECEITHAVEHINT, receiptHaveHint).commit();
    }

    public String getReceiptNotHint() {
        return getPreference(CommonApp.getApp()).getString(SETTING_RECEIPTNOTHINT, "");
    }

    public void setReceiptNotHint(String receiptNotHint) {
        getPreference(CommonApp.getApp()).edit().putString(SETTING_RECEIPTNOTHINT, receiptNotHint).commit();
    }

    /**
     * The receipt-error hint has its own key, separate from the not-received and received hints.
     */
    public void setReceiptErrorHint(String receiptErrorHint) {
        getPreference(CommonApp.getApp()).edit().putString(SETTING_RECEIPTERRORHINT, receiptErrorHint).commit();
    }

    public String getReceiptErrorHint() {
        return getPreference(CommonApp.getApp()).getString(SETTING_RECEIPTERRORHINT, "");
    }

    public String getDispatchVehiclesHint() {
        return getPreference(CommonApp.getApp()).getString(SETTING_DISPATCHVEHICLESHINT, "");
    }

    public void setDispatchVehiclesHint(String dispatchVehiclesHint) {
        getPreference(CommonApp.getApp()).edit().putString(SETTING_DISPATCHVEHICLESHINT, dispatchVehiclesHint).commit();
    }

    /**
     * The parameter is named dispatchVehiclesHint, but the value goes to the
     * accountBillObjectionHint key; setUploadQualificationHint and setAppointOrderHint likewise
     * store their dispatchVehiclesHint argument under their own keys.
     */
    public void setAccountBillObjectionHint(String dispatchVehiclesHint){
        getPreference(CommonApp.getApp()).edit().putString(SETTING_ACCOUNTBILLOBJECTIONHINT, dispatchVehiclesHint).commit();
    }

    public void setUploadQualificationHint(String dispatchVehiclesHint){
        getPreference(CommonApp.getApp()).edit().putString(SETTING_UPLOADQUALIFICATIONHINT, dispatchVehiclesHint).commit();
    }

    /**
     * Returns the account-bill objection hint written by setConfig, or "" before any write.
     */
    public String getAccountBillObjectionHint(){
        return getPreference(CommonApp.getApp()).getString(SETTING_ACCOUNTBILLOBJECTIONHINT,"");
    }

    public String getUploadQualificationHint(){
        return getPreference(CommonApp.getApp()).getString(SETTING_UPLOADQUALIFICATIONHINT,"");
    }

    public void setAppointOrderHint(String dispatchVehiclesHint){
        getPreference(CommonApp.getApp()).edit().putString(SETTING_APPOINTORDERHINT, dispatchVehiclesHint).commit();
    }

    public String getAppointOrderHint(){
        return getPreference(CommonApp.getApp()).getString(SETTING_APPOINTORDERHINT,"");
    }

    /**
     * Part 1, part 2 and the red hint for vehicle assignment are three independent keys; a caller
     * that shows all three must read each one, and any of them may be empty while the others are
     * set.
     */
    public String getAssignVehiclePart1Hint(){
        return getPreference(CommonApp.getApp()).getString(SETTING_ASSIGN_VEHICLEPART1HINT,"");
    }

    public void setAssignVehiclePart1Hint(String hint){
        getPreference(CommonApp.getApp()).edit().putString(SETTING_ASSIGN_VEHICLEPART1HINT,hint).commit();
    }

    public String getAssignVehiclePart2Hint(){
        return getPreference(CommonApp.getApp()).getString(SETTING_ASSIGN_VEHICLEPART2HINT,"");
    }

    public void setAssignVehiclePart2Hint(String hint){
        getPreference(CommonApp.getApp()).edit().putString(SETTING_ASSIGN_VEHICLEPART2HINT,hint).commit();
    }

    public String getAssignVehicleRedHint(){
        return getPreference(CommonApp.getApp()).getString(SETTING_ASSIGN_VEHICLEREDHINT,"");
    }

    public void setAssignVehicleRedHint(String hint){
        getPreference(CommonApp.getApp()).edit().putString(SETTING_ASSIGN_VEHICLEREDHINT,hint).commit();
    }

    /**
     * The update-vehicle hint is stored and read like the assignment hints, but under its own key.
     */
    public String getUpdateVehicleHint(){
        return getPreference(CommonApp.getApp()).getString(SETTING_UPDATE_VEHICLEHINT,"");
    }

    public void setUpdateVehicleHint(String hint){
        getPreference(CommonApp.getApp()).edit().putString(SETTING_UPDATE_VEHICLEHINT,hint).commit();
    }

    /**
     * The four removal hints, for admin, carrier, entrust and driver accounts, each use a separate
     * key, so a screen removing one kind of account reads only its own text.
     */
    public String getRemoveAdminAccountHint(){
        return getPreference(CommonApp.getApp()).getString(SETTING_REMOVE_ADMINACCOUNTHINT,"");
    }

    public void setRemoveAdminAccountHint(String hint){
        getPreference(CommonApp.getApp()).edit().putString(SETTING_REMOVE_ADMINACCOUNTHINT,hint).commit();
    }

    public String getRemoveCarrierAccountHint(){
        return getPreference(CommonApp.getApp()).getString(SETTING_REMOVE_CARRIER_ACCOUNTHINT,"");
    }

    public void setRemoveCarrierAccountHint(String hint){
        getPreference(CommonApp.getApp()).edit().putString(SETTING_REMOVE_CARRIER_ACCOUNTHINT,hint).commit();
    }

    public String getRemoveEntrustAccountHint(){
        return getPreference(CommonApp.getApp()).getString(SETTING_REMOVE_ENTRUSTACCOUNTHINT,"");
    }

    public void setRemoveEntrustAccountHint(String hint){
        getPreference(CommonApp.getApp()).edit().putString(SETTING_REMOVE_ENTRUSTACCOUNTHINT,hint).commit();
    }

    public String getRemoveDriverAccountHint(){
        return getPreference(CommonApp.getApp()).getString(SETTING_REMOVE_DRIVERACCOUNTHINT,"");
    }

    public void setRemoveDriverAccountHint(String hint){
        // Like every other setter, this commits immediately, so the driver-removal hint is on disk
        // as soon as the call returns.
        getPreference(CommonApp.getApp()).edit().putString(SETTING_REMOVE_DRIVERACCOUNTHINT,hint).commit();
    }

}

/*
 * Carries one goods-source listing for display: origin and destination place names, cargo weight
 * and category, requirements, quote and deal figures, contact details, three remaining-time
 * counters and two view-state flags. Every member is a plain field with a getter and setter, and
 * getPrice is the only getter that alters what it returns. Several values are held twice in
 * different shapes, such as requirement with requirementList and uploadTime with
 * uploadTimeDescription. Nothing here keeps those pairs consistent, so whoever fills the object
 * must set each one. The quote fields share names with GoodsSourceQuoteDetail.
 */
package com.zg.basebiz.bean.goods;

import java.io.Serializable;
import java.util.List;

/**
 * 货源对象
 */
public class GoodsSourceItem implements Serializable {
    /**
     * id and goodsSourceId further down are separate fields; nothing here derives one from the
     * other, so each needs its own setter call.
     */
    private String id; // 对象ID
    private String isSpell;

    private String remarks; // 备注
    private String startWarehouseName; // 出发地仓库名称
    private String startCityName; // 出发地市名
    private String startDistrictName; // 出发地区名称
    private String startAddressDetail; // 出发地地址详情
    private String unloadCityName; // 目的地市名称
    private String unloadDistrictName; // 目的地区名称
    private String unloadAddressDetail; // 目的地址详情

    /**
     * The three remaining-time fields are primitive long, so an item that never had them set reads
     * 0, which cannot be told apart from a genuine zero.
     */
    private long phoneTime; // 剩余查看联系方式时间
    private long endTime; // 剩余可抢单时间
    /**
     * quoteStatus, hasTax, quoteType and isBoutiqueQuote are all Strings rather than booleans or
     * enums, so no value is rejected on set; what each value means is decided by the code that
     * fills and reads them.
     */
    private String quoteStatus;// 抢单状态
    private String dealCarrierCompanyName;
    /**
     * dealPrice and dealPriceUnit are fields distinct from price and unit; only getPrice
     * substitutes "" for null, so getDealPrice can still return null.
     */
    private String dealPrice;
    private String dealPriceUnit;
    private String price; // 报价价格
    private String unit; // 单位

    private String hasTax;

    private String quoteType;


    private String quoteRemarks;
    private String weight; // 货物重量 / 体积
    private String catrgoryName; // 货物类别
    /**
     * requirementList and the requirement string below are filled independently; the getter hands
     * back the stored list itself, so edits made through it change this item.
     */
    private List<String> requirementList;
    private String uploadTime;
    private String validTime;

    private long serviceTime; // 剩余服务时间
    private String requirement;  // 要求
    private String customerServiceName; // 下单客户服务姓名
    private String telephone; // 下单人联系方式

    /**
     * Stored alongside uploadTime rather than computed from it, so changing uploadTime leaves this
     * text as it was.
     */
    private String uploadTimeDescription; // 上传时间格式化展示
    private String seeTimes;
    private String isBoutiqueQuote; // 是否是精品报价
    /**
     * isHideManagerTel and hideMessage mirror the same-named pair on
     * ContactInfomationResponseBean; this class stores its own values with no link to that bean.
     */
    private String isHideManagerTel;// 客户经理展示用
    private String hideMessage;// 隐藏文字说明 客户经理展示用
    private String goodsSourceId;

    /**
     * A freshly built item reports isOpen() true and isSeeUser() false until a setter changes
     * them.
     */
    private boolean isOpen = true; // 是否已经查看详情
    private boolean isSeeUser = false;// 查看 货主详情

    public String getCatrgoryName() {
        return catrgoryName;
    }

    public void setCatrgoryName(String catrgoryName) {
        this.catrgoryName = catrgoryName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsSpell() {
        return isSpell;
    }

    public void setIsSpell(String isSpell) {
        this.isSpell = isSpell;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public List<String> getRequirementList() {
        return requirementList;
    }

    public void setRequirementList(List<String> requirementList) {
        this.requirementList = requirementList;
    }

    public String getSeeTimes() {
        return seeTimes;
    }

    public void setSeeTimes(String seeTimes) {
        this.seeTimes = seeTimes;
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

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Under JavaBeans naming, isOpen/setOpen expose a boolean property called open, and
     * isSeeUser/setSeeUser one called seeUser, not isOpen or isSeeUser; anything that maps
     * properties by accessor names sees the shorter names.
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public boolean isSeeUser() {
        return isSeeUser;
    }

    public void setSeeUser(boolean isSeeUser) {
        this.isSeeUser = isSeeUser;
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

    public String getCustomerServiceName() {
        return customerServiceName;
    }

    public void setCustomerServiceName(String customerServiceName) {
        this.customerServiceName = customerServiceName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getUploadTimeDescription() {
        return uploadTimeDescription;
    }

    public void setUploadTimeDescription(String uploadTimeDescription) {
        this.uploadTimeDescription = uploadTimeDescription;
    }

    public String getIsBoutiqueQuote() {
        return isBoutiqueQuote;
    }

    public void setIsBoutiqueQuote(String isBoutiqueQuote) {
        this.isBoutiqueQuote = isBoutiqueQuote;
    }

    public String getIsHideManagerTel() {
        return isHideManagerTel;
    }

    public void setIsHideManagerTel(String isHideManagerTel) {
        this.isHideManagerTel = isHideManagerTel;
    }

    public String getHideMessage() {
        return hideMessage;
    }

    public void setHideMessage(String hideMessage) {
        this.hideMessage = hideMessage;
    }

    public String getStartAddressDetail() {
        return startAddressDetail;
    }

    public void setStartAddressDetail(String startAddressDetail) {
        this.startAddressDetail = startAddressDetail;
    }

    public String getUnloadAddressDetail() {
        return unloadAddressDetail;
    }

    public void setUnloadAddressDetail(String unloadAddressDetail) {
        this.unloadAddressDetail = unloadAddressDetail;
    }

    public String getQuoteStatus() {
        return quoteStatus;
    }

    public void setQuoteStatus(String quoteStatus) {
        this.quoteStatus = quoteStatus;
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

    public String getQuoteType() {
        return quoteType;
    }

    public void setQuoteType(String quoteType) {
        this.quoteType = quoteType;
    }

    /**
     * This is the only getter here that rewrites its value: a null price comes back as "" while
     * the field itself stays null. Example: never calling setPrice gives getPrice() equal to ""
     * but getUnit() equal to null.
     */
    public String getPrice() {
        return price == null ? "" : price;
    }

    /**
     * Stores the argument unchanged, null included; the empty-string substitution happens on each
     * read, not here.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getQuoteRemarks() {
        return quoteRemarks;
    }

    public void setQuoteRemarks(String quoteRemarks) {
        this.quoteRemarks = quoteRemarks;
    }

    public String getGoodsSourceId() {
        return goodsSourceId;
    }

    public void setGoodsSourceId(String goodsSourceId) {
        this.goodsSourceId = goodsSourceId;
    }

    public String getDealCarrierCompanyName() {
        return dealCarrierCompanyName;
    }

    public void setDealCarrierCompanyName(String dealCarrierCompanyName) {
        this.dealCarrierCompanyName = dealCarrierCompanyName;
    }
}

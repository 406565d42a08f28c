/*
 * Response that adds a customerServiceName, a telephoe value, a seeTimes value and the
 * isHideManagerTel flag with its hideMessage text to what BaseResponse holds; all five are plain
 * strings with no defaults or checks.
 */
package com.zg.basebiz.bean.goods;

import com.zg.common.base.BaseResponse;

public class ContactInfomationResponseBean extends BaseResponse {
    private String customerServiceName;
    private String telephoe;
    private String seeTimes;
    private String isHideManagerTel;
    private String hideMessage;

    public String getCustomerServiceName() {
        return customerServiceName;
    }

    public void setCustomerServiceName(String customerServiceName) {
        this.customerServiceName = customerServiceName;
    }

    public String getTelephoe() {
        return telephoe;
    }

    public void setTelephoe(String telephoe) {
        this.telephoe = telephoe;
    }

    public String getSeeTimes() {
        return seeTimes;
    }

    public void setSeeTimes(String seeTimes) {
        this.seeTimes = seeTimes;
    }

    /**
     * isHideManagerTel is a String rather than a boolean, so any text is accepted; GoodsSourceItem
     * carries the same pair under the same names.
     */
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
}

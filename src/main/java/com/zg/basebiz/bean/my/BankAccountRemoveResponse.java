/*
 * Extends BaseResponse with a contact's identity card and name and a frameType flag, all as
 * strings.
 */
package com.zg.basebiz.bean.my;

import com.zg.common.base.BaseResponse;

public class BankAccountRemoveResponse extends BaseResponse {
    private String contactsIdentityCard;
    private String contactsName;
    //是否已绑定车辆 0未绑定 1 已绑定
    private String frameType;

    public String getContactsIdentityCard() {
        return contactsIdentityCard;
    }

    public void setContactsIdentityCard(String contactsIdentityCard) {
        this.contactsIdentityCard = contactsIdentityCard;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    /**
     * Returns the flag's raw text, so callers compare it with equals. Null means it was never set.
     */
    public String getFrameType() {
        return frameType;
    }

    public void setFrameType(String frameType) {
        this.frameType = frameType;
    }
}

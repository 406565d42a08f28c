/*
 * Extends BaseResponse with the contact's identity card and name, plus a flag saying whether payee
 * verification is needed.
 */
package com.zg.basebiz.bean.my;

import com.zg.common.base.BaseResponse;

public class BankAccountAddResponseBean extends BaseResponse {
    /**
     * All three values are strings, so the flag is tested as text such as "1". A null flag matches
     * neither code.
     */
    private String contactsIdentityCard;
    private String contactsName;
    //是否需要验证  0 不需要验证 1需要验证
    private String needPayeeAuthOrNot;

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

    public String getNeedPayeeAuthOrNot() {
        return needPayeeAuthOrNot;
    }

    public void setNeedPayeeAuthOrNot(String needPayeeAuthOrNot) {
        this.needPayeeAuthOrNot = needPayeeAuthOrNot;
    }
}

/*
 * Holds one contact's name and phone as strings, exposed through getters only, with no setters.
 */
package com.zg.basebiz.bean.carroute;

import java.io.Serializable;

/**
 * 空车联系人.
 */
public class ContactDto implements Serializable {

    private String contactName;
    private String contactPhone;

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }
}

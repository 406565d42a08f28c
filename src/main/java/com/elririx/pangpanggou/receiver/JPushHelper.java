/*
 * Sets the stored user account as the JPush alias, using the registration id's hash as the
 * sequence number; while there is no registration id yet it returns and sets nothing.
 */
package com.elririx.pangpanggou.receiver;

import android.content.Context;
import android.text.TextUtils;

import business.com.datarepository.sphelper.SharedPreferencesHelper;

import cn.jpush.android.api.JPushInterface;

public class JPushHelper {
    public void setAlias(Context activity) {
        String registrationID = JPushInterface.getRegistrationID(activity);
        if (TextUtils.isEmpty(registrationID)) {
            return;  // 还在注册中或者链接中，暂时获取不到id
        }
        String useraccount = (String) SharedPreferencesHelper.get("useraccount", "");
        JPushInterface.setAlias(activity, registrationID.hashCode(), useraccount);
    }
}

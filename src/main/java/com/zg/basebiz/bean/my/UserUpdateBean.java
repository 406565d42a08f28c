/*
 * Carries two public string fields that callers read and write directly, without accessors.
 */
package com.zg.basebiz.bean.my;

import com.zg.common.base.BaseResponse;

public class UserUpdateBean extends BaseResponse {

    public String entrustAuditStatus; // 委托单审核状态

    public String ifEntrustFlag; // 是否为委托承运

}

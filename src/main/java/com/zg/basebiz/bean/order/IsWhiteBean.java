/*
 * Carries a single string flag, isWhiteList, with a getter and setter, and is also a BaseResponse.
 */
package com.zg.basebiz.bean.order;

import com.zg.common.base.BaseResponse;

public class IsWhiteBean extends BaseResponse {
    private String isWhiteList;

    public String getIsWhiteList() {
        return isWhiteList;
    }

    public void setIsWhiteList(String isWhiteList) {
        this.isWhiteList = isWhiteList;
    }
}

/*
 * Extends BaseResponse with one token string, read and written through a plain getter and setter
 * without checks.
 */
package com.zg.basebiz.bean;

import com.zg.common.base.BaseResponse;

public class DescribeVerifyToken extends BaseResponse {

    private String describeVerifyToken;

    public String getDescribeVerifyToken() {
        return describeVerifyToken;
    }

    public void setDescribeVerifyToken(String describeVerifyToken) {
        this.describeVerifyToken = describeVerifyToken;
    }

}

/*
 * Extends BaseResponse with one UserDto, which reads null when the response has none.
 */
package com.zg.basebiz.bean;

import com.zg.common.base.BaseResponse;

/**
 * 我的信息.
 */
public class ResponseUserInforBean extends BaseResponse {

    private UserDto userDto;

    public UserDto getUserDto() {
        return userDto;
    }
}

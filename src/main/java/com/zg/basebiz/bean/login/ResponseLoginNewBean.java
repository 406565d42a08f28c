/*
 * Extends BaseResponse with one UserBaseDto payload for the login reply.
 */
package com.zg.basebiz.bean.login;

import com.zg.basebiz.bean.UserBaseDto;
import com.zg.common.base.BaseResponse;

import java.io.Serializable;

public class ResponseLoginNewBean extends BaseResponse implements Serializable{

    /**
     * Protected, so subclasses can read or replace it without going through the accessors.
     */
    protected UserBaseDto userBaseDto;

    public UserBaseDto getUserBaseDto() {
        return userBaseDto;
    }

    public void setUserBaseDto(UserBaseDto userBaseDto) {
        this.userBaseDto = userBaseDto;
    }

}

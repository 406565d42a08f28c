/*
 * Extends BaseResponse with a message list and two counts as public fields.
 */
package com.zg.basebiz.bean.message;

import com.zg.common.base.BaseResponse;

import java.util.List;

public class ApiMessageResponse extends BaseResponse {
    public List<MessageData> appUserMsgDtoList;

    public int totalNum;

    public long totalUnreadNum;

}

/*
 * Extends BaseResponse with the unread message total, held as a string.
 */
package com.zg.basebiz.bean.message;

import com.zg.common.base.BaseResponse;

public class UnreadMessageDto extends BaseResponse {
    public String totalUnreadNum;
}

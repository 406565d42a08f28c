package com.zg.basebiz;

import com.zg.common.base.BaseResponse;

/**
 * 短信验证码发送结果; callers only read the common status fields.
 */
public class PhoneCodeResponseBean extends BaseResponse {
}

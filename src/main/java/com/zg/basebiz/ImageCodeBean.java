package com.zg.basebiz;

import com.zg.common.base.BaseResponse;

/**
 * 图形验证码: codeUrl is the address of the captcha image.
 */
public class ImageCodeBean extends BaseResponse {

    private String codeUrl;

    public String getCodeUrl() {
        return codeUrl;
    }
}

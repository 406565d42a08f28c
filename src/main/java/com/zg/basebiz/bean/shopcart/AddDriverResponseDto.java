/*
 * Response reporting three driver checks as status strings: the three-factor check, ID card
 * recognition and driving license recognition. Their code values are not defined here.
 */
package com.zg.basebiz.bean.shopcart;

import com.zg.common.base.BaseResponse;

/**
 * 确认司机的结果: 三要素认证与证件识别的状态.
 */
public class AddDriverResponseDto extends BaseResponse {

    private String authThreeStatus;
    private String ocrIdentityStatus;
    private String ocrDriverLicenseStatus;

    public String getAuthThreeStatus() {
        return authThreeStatus;
    }

    public String getOcrIdentityStatus() {
        return ocrIdentityStatus;
    }

    public String getOcrDriverLicenseStatus() {
        return ocrDriverLicenseStatus;
    }
}

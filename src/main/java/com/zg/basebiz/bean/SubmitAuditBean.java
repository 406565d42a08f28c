/*
 * Carries five audit status strings returned after an audit is submitted, on top of whatever the
 * BaseResponse parent supplies; callers fill it through setters and read it back through getters,
 * and no field depends on another.
 */
package com.zg.basebiz.bean;

import com.zg.common.base.BaseResponse;

/**
 * @package com.zg.basebiz.bean
 * @description: 提交审核后的审核状态返回实体
 */
public class SubmitAuditBean extends BaseResponse {

    /**
     * 三方认证状态
     */
    private String authThreeStatus = "";

    /**
     * 实名认证状态
     */
    private String authenticationStatus = "";

    /**
     * 驾驶证OCR状态
     */
    private String ocrDriverLicenseStatus = "";

    /**
     * 身份证OCR状态
     */
    private String ocrIdentityStatus = "";

    /**
     * 人脸识别
     */
    private String faceRecognitionStatus = "";

    /**
     * All five status fields start as the empty string, so a getter returns "" rather than null
     * for any status never set; a setter called with null still stores null.
     */
    public String getAuthThreeStatus() {
        return authThreeStatus;
    }

    public void setAuthThreeStatus(String authThreeStatus) {
        this.authThreeStatus = authThreeStatus;
    }

    public String getOcrDriverLicenseStatus() {
        return ocrDriverLicenseStatus;
    }

    public void setOcrDriverLicenseStatus(String ocrDriverLicenseStatus) {
        this.ocrDriverLicenseStatus = ocrDriverLicenseStatus;
    }

    public String getOcrIdentityStatus() {
        return ocrIdentityStatus;
    }

    public void setOcrIdentityStatus(String ocrIdentityStatus) {
        this.ocrIdentityStatus = ocrIdentityStatus;
    }

    public String getAuthenticationStatus() {
        return authenticationStatus;
    }

    public void setAuthenticationStatus(String authenticationStatus) {
        this.authenticationStatus = authenticationStatus;
    }

    public String getFaceRecognitionStatus() {
        return faceRecognitionStatus;
    }

    public void setFaceRecognitionStatus(String faceRecognitionStatus) {
        this.faceRecognitionStatus = faceRecognitionStatus;
    }
}

/*
 * Extends BaseResponse with one CertificateUser payload named userBaseDto, which stays null until
 * the setter runs.
 */
package com.zg.basebiz.bean.my;

import com.zg.common.base.BaseResponse;

/**
 * 文 件 名: UpCertificateBean
 */
public class UpCertificateBean extends BaseResponse {
     private CertificateUser userBaseDto;

    public CertificateUser getUserBaseDto() {
        return userBaseDto;
    }

    public void setUserBaseDto(CertificateUser userBaseDto) {
        this.userBaseDto = userBaseDto;
    }
}

/*
 * Describes one driver in full as a flat set of string properties covering certification,
 * contract, identity card, driving license, OCR results, account status and the assigned transport
 * specialist. It extends BaseResponse and is Serializable, so it can serve directly as a response
 * object. Every accessor is a plain field read or write, and nothing is validated, derived or
 * converted. Every field stays null until its setter runs.
 */
package com.zg.basebiz.bean.car;

import com.zg.common.base.BaseResponse;

import java.io.Serializable;

//司机详细信息
public class DriverDetailInfo extends BaseResponse implements Serializable {
    /**
     * Status values are free-form strings, and the class defines no constants or allowed set, so
     * producer and consumer must agree on the codes themselves.
     */
    private String authenticationStatus;
    private String carModel;
    /**
     * Certificate group: image reference, number, and a validity window given by a start date and
     * an end date. All are strings, with no date parsing and no check that the start comes before
     * the end.
     */
    private String certificateImg;
    private String certificateNumber;
    private String certificateValidDate;
    private String certificateValidStartDate;
    /**
     * Contract status and contract URL are independent fields, and setting one neither clears nor
     * changes the other.
     */
    private String contractStatus;
    private String contractUrl;
    private String crmUserId;
    /**
     * Disable remark and disable source sit beside enabled, but the class does not require a
     * remark when enabled changes, so any combination can be carried.
     */
    private String disableRemark;
    private String disableSource;
    /**
     * Enabled is a string rather than a boolean, so null, the empty string and any code the
     * producer chooses are all representable and none is rejected.
     */
    private String enabled;
    /**
     * Identity card group: the number, front and back image references, issuing authority, and
     * validity start and end dates, all unchecked strings.
     */
    private String identityCard;
    private String identityCardBackImage;
    private String identityCardImage;
    private String identityCardIssuingAuthority;
    private String identityCardValidDate;
    private String identityCardValidStartDate;
    /**
     * Driving license group, parallel to the identity card group: back and front images, card
     * number, file number, issuing authority, issuing date and validity window. The dates stay
     * strings in whatever format the producer used.
     */
    private String licenseBackImage;
    private String licenseCard;
    private String licenseFileNumber;
    private String licenseImage;
    private String licenseIssuingAuthority;
    private String licenseIssuingDate;
    private String licenseValidDate;
    private String licenseValidStartDate;
    /**
     * Mobile phone and name are stored exactly as given, with no trimming or masking here, so each
     * getter returns the full value that was set.
     */
    private String mobilePhone;
    private String name;
    /**
     * OCR results for the driver number and identity card are kept apart from the entered
     * licenseCard and identityCard, so the recognised and the entered values can coexist in one
     * object.
     */
    private String ocrDriverNo;
    private String ocrIdentityCard;
    private String ocrStatus;//OCR识别状态0：待识别，1：识别成功，2：识别失败
    /**
     * Person card image is a third image reference, alongside the identity card and license
     * images.
     */
    private String personCardImage;
    private String remark;
    /**
     * Source and remark are general free-text fields, separate from disableSource and
     * disableRemark.
     */
    private String source;
    /**
     * Transport specialist id and name travel as a pair, but nothing keeps them consistent:
     * setting one leaves the other as it was.
     */
    private String transportSpecialistId;
    private String transportSpecialistName;
    /**
     * The same userDriverId property name also appears in DriverInfo and DriverItem.
     */
    private String userDriverId;
    /**
     * Face recognition status, like ocrStatus, is an unchecked string code.
     */
    private String faceRecognitionStatus;

    public String getAuthenticationStatus() {
        return authenticationStatus;
    }

    public void setAuthenticationStatus(String authenticationStatus) {
        this.authenticationStatus = authenticationStatus;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCertificateImg() {
        return certificateImg;
    }

    public void setCertificateImg(String certificateImg) {
        this.certificateImg = certificateImg;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public String getCertificateValidDate() {
        return certificateValidDate;
    }

    public void setCertificateValidDate(String certificateValidDate) {
        this.certificateValidDate = certificateValidDate;
    }

    public String getCertificateValidStartDate() {
        return certificateValidStartDate;
    }

    public void setCertificateValidStartDate(String certificateValidStartDate) {
        this.certificateValidStartDate = certificateValidStartDate;
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public String getCrmUserId() {
        return crmUserId;
    }

    public void setCrmUserId(String crmUserId) {
        this.crmUserId = crmUserId;
    }

    public String getDisableRemark() {
        return disableRemark;
    }

    public void setDisableRemark(String disableRemark) {
        this.disableRemark = disableRemark;
    }

    public String getDisableSource() {
        return disableSource;
    }

    public void setDisableSource(String disableSource) {
        this.disableSource = disableSource;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getIdentityCardBackImage() {
        return identityCardBackImage;
    }

    public void setIdentityCardBackImage(String identityCardBackImage) {
        this.identityCardBackImage = identityCardBackImage;
    }

    public String getIdentityCardImage() {
        return identityCardImage;
    }

    public void setIdentityCardImage(String identityCardImage) {
        this.identityCardImage = identityCardImage;
    }

    public String getIdentityCardIssuingAuthority() {
        return identityCardIssuingAuthority;
    }

    public void setIdentityCardIssuingAuthority(String identityCardIssuingAuthority) {
        this.identityCardIssuingAuthority = identityCardIssuingAuthority;
    }

    public String getIdentityCardValidDate() {
        return identityCardValidDate;
    }

    public void setIdentityCardValidDate(String identityCardValidDate) {
        this.identityCardValidDate = identityCardValidDate;
    }

    public String getIdentityCardValidStartDate() {
        return identityCardValidStartDate;
    }

    public void setIdentityCardValidStartDate(String identityCardValidStartDate) {
        this.identityCardValidStartDate = identityCardValidStartDate;
    }

    public String getLicenseBackImage() {
        return licenseBackImage;
    }

    public void setLicenseBackImage(String licenseBackImage) {
        this.licenseBackImage = licenseBackImage;
    }

    public String getLicenseCard() {
        return licenseCard;
    }

    public void setLicenseCard(String licenseCard) {
        this.licenseCard = licenseCard;
    }

    public String getLicenseFileNumber() {
        return licenseFileNumber;
    }

    public void setLicenseFileNumber(String licenseFileNumber) {
        this.licenseFileNumber = licenseFileNumber;
    }

    public String getLicenseImage() {
        return licenseImage;
    }

    public void setLicenseImage(String licenseImage) {
        this.licenseImage = licenseImage;
    }

    public String getLicenseIssuingAuthority() {
        return licenseIssuingAuthority;
    }

    public void setLicenseIssuingAuthority(String licenseIssuingAuthority) {
        this.licenseIssuingAuthority = licenseIssuingAuthority;
    }

    public String getLicenseIssuingDate() {
        return licenseIssuingDate;
    }

    public void setLicenseIssuingDate(String licenseIssuingDate) {
        this.licenseIssuingDate = licenseIssuingDate;
    }

    public String getLicenseValidDate() {
        return licenseValidDate;
    }

    public void setLicenseValidDate(String licenseValidDate) {
        this.licenseValidDate = licenseValidDate;
    }

    public String getLicenseValidStartDate() {
        return licenseValidStartDate;
    }

    public void setLicenseValidStartDate(String licenseValidStartDate) {
        this.licenseValidStartDate = licenseValidStartDate;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOcrDriverNo() {
        return ocrDriverNo;
    }

    public void setOcrDriverNo(String ocrDriverNo) {
        this.ocrDriverNo = ocrDriverNo;
    }

    public String getOcrIdentityCard() {
        return ocrIdentityCard;
    }

    public void setOcrIdentityCard(String ocrIdentityCard) {
        this.ocrIdentityCard = ocrIdentityCard;
    }

    /**
     * Returns the raw code, and a value outside the three listed on the field is passed through
     * without error.
     */
    public String getOcrStatus() {
        return ocrStatus;
    }

    public void setOcrStatus(String ocrStatus) {
        this.ocrStatus = ocrStatus;
    }

    public String getPersonCardImage() {
        return personCardImage;
    }

    public void setPersonCardImage(String personCardImage) {
        this.personCardImage = personCardImage;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTransportSpecialistId() {
        return transportSpecialistId;
    }

    public void setTransportSpecialistId(String transportSpecialistId) {
        this.transportSpecialistId = transportSpecialistId;
    }

    public String getTransportSpecialistName() {
        return transportSpecialistName;
    }

    public void setTransportSpecialistName(String transportSpecialistName) {
        this.transportSpecialistName = transportSpecialistName;
    }

    public String getUserDriverId() {
        return userDriverId;
    }

    public void setUserDriverId(String userDriverId) {
        this.userDriverId = userDriverId;
    }

    public String getFaceRecognitionStatus() {
        return faceRecognitionStatus;
    }

    public void setFaceRecognitionStatus(String faceRecognitionStatus) {
        this.faceRecognitionStatus = faceRecognitionStatus;
    }
}

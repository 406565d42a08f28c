/*
 * Carries text about a file as a BaseResponse subtype: name, path, type, order id, image URL, OCR
 * JSON text and a bizType string. It can be built empty and then filled through setters, or built
 * through the five-argument constructor. Every method only reads or replaces one field.
 */
package com.zg.basebiz.bean;

import com.zg.common.base.BaseResponse;

public class FileBean extends BaseResponse{
    private String fileName;
    private String bizType;
    private String filepath;
    private String type;
    private String carrierOrderId;
    private String imageUrl;
    private String ocrJson;


    public FileBean() {
    }

    /**
     * Sets fileName, filepath, type, carrierOrderId and imageUrl in that order. All five are
     * Strings, so swapping two arguments still compiles. bizType and ocrJson stay null until their
     * setters run.
     */
    public FileBean(String fileName, String filepath, String type, String carrierOrderId,String imageUrl) {
        this.fileName = fileName;
        this.filepath = filepath;
        this.type = type;
        this.carrierOrderId = carrierOrderId;
        this.imageUrl=imageUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCarrierOrderId() {
        return carrierOrderId;
    }

    public void setCarrierOrderId(String carrierOrderId) {
        this.carrierOrderId = carrierOrderId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getOcrJson() {
        return ocrJson;
    }

    public void setOcrJson(String ocrJson) {
        this.ocrJson = ocrJson;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }
}

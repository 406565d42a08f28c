/*
 * Serializable bean that describes the calling application and the terminal device it runs on. The
 * first seven string fields can be filled through the seven-argument constructor or through void
 * setters. The device fields (build version code, brand, CPU instruction sets, model and OS
 * version) are filled through setters that return the same object, so they can be chained. The
 * class only stores and returns values.
 */
package com.elririx.bean;

import java.io.Serializable;

public class ApplicationInfoDto implements Serializable {
    /**
     * 单据系统
     */
    private String systemNo;
    /**
     * 应用唯一标识
     */
    private String applicationNo;
    /**
     * 网络环境
     */
    private String network;
    /**
     * 请求地址所在session或者地区
     */
    private String region;
    /**
     * 调用来源
     */
    private String applicationType;

    /**
     * 终端账号信息(这里传登陆账号)
     */
    private String account;

    /**
     * 终端平台名
     */
    private String platformName;

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getSystemNo() {
        return systemNo;
    }

    public void setSystemNo(String systemNo) {
        this.systemNo = systemNo;
    }

    public String getApplicationNo() {
        return applicationNo;
    }

    public void setApplicationNo(String applicationNo) {
        this.applicationNo = applicationNo;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public ApplicationInfoDto() {
    }

    /**
     * Arguments are in a different order from the field declarations, with platformName first and
     * account last. Because all seven are Strings, swapped arguments still compile, so check the
     * order at each call site.
     */
    public ApplicationInfoDto(String platformName, String systemNo, String applicationNo, String network, String applicationType, String region, String account) {
        this.platformName = platformName;
        this.systemNo = systemNo;
        this.applicationNo = applicationNo;
        this.network = network;
        this.applicationType = applicationType;
        this.region = region;
        this.account = account;
    }

    /**
     * 设备版本号
     */
    private int buildVersionCode;
    /**
     * 品牌
     */
    private String brand;
    /**
     * CPU指令集
     */
    private String[] cpuAbi;
    /**
     * 型号
     */
    private String model;
    /**
     * 操作系统版本号
     */
    private String osVersion;


    /**
     * Unlike the void setters above, these setters return this, so device details can be chained
     * onto a freshly built object.
     */
    public ApplicationInfoDto setBuildVersionCode(int buildVersionCode) {
        this.buildVersionCode = buildVersionCode;
        return this;
    }

    public ApplicationInfoDto setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    /**
     * Stores the caller's array reference itself, so later changes to that array show through this
     * object.
     */
    public ApplicationInfoDto setCpuAbi(String[] cpuAbi) {
        this.cpuAbi = cpuAbi;
        return this;
    }

    public ApplicationInfoDto setModel(String model) {
        this.model = model;
        return this;
    }

    public ApplicationInfoDto setOsVersion(String osVersion) {
        this.osVersion = osVersion;
        return this;
    }

    /**
     * This is a primitive int, so it reads 0 when never set, while the String fields read null.
     */
    public int getBuildVersionCode() {
        return buildVersionCode;
    }

    public String getBrand() {
        return brand;
    }

    /**
     * Returns the held array itself; writes to it change this object.
     */
    public String[] getCpuAbi() {
        return cpuAbi;
    }

    public String getModel() {
        return model;
    }

    public String getOsVersion() {
        return osVersion;
    }
}

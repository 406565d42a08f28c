/*
 * Extends BaseResponse with login and app-update data: login and update flags, a new version with
 * its update info and url, the user's base data, a ConfigDto, two telephone numbers, a pickup
 * weight limit, a business flag and a certificate link. It only stores values: every getter
 * returns its field and every setter overwrites it, with no checks or defaults.
 */
package com.zg.basebiz.bean;

import com.zg.basebiz.bean.accounts.ConfigDto;
import com.zg.common.base.BaseResponse;

public class ResponseLoginBean extends BaseResponse {
	/**
	 * The isNeedLogin, isForceUpdate and isUpdate flags are strings, not booleans, and their
	 * getters are named getIsX, so the bean property names keep the is prefix; callers compare the
	 * string values themselves.
	 */
	private String isNeedLogin;
	private String isForceUpdate;
	/**
	 * protected, so subclasses and classes in this package can read or replace it without the
	 * accessors.
	 */
	protected UserBaseDto userBaseDto;

    public ConfigDto getConfigDto() {
        return configDto;
    }

    public void setConfigDto(ConfigDto configDto) {
        this.configDto = configDto;
    }

    private ConfigDto configDto;
	private String isUpdate;
	private String updateInfo;
	private String newVersion;
	private String updateUrl;
	private String serviceTelephone; // 服务电话
	private String pickupWeightLimit; // 取货重量限制

	public String getBusinessFlag() {
		return businessFlag;
	}

	public void setBusinessFlag(String businessFlag) {
		this.businessFlag = businessFlag;
	}

	private String businessFlag;

    public String getAuthorizationCertificateLink() {
        return authorizationCertificateLink;
    }

    public void setAuthorizationCertificateLink(String authorizationCertificateLink) {
        this.authorizationCertificateLink = authorizationCertificateLink;
    }

    private String authorizationCertificateLink; // 授权证书

    public ResponseLoginBean() {
		super();
	}

	/**
	 * Sets only userBaseDto; every other field stays null until its setter runs.
	 */
	public ResponseLoginBean(UserBaseDto userBaseDto) {
		super();
		this.userBaseDto = userBaseDto;
	}

	public UserBaseDto getUserBaseDto() {
		return userBaseDto;
	}

	public void setUserBaseDto(UserBaseDto userBaseDto) {
		this.userBaseDto = userBaseDto;
	}

	public String getIsNeedLogin() {
		return isNeedLogin;
	}

	public void setIsNeedLogin(String isNeedLogin) {
		this.isNeedLogin = isNeedLogin;
	}

	public String getIsForceUpdate() {
		return isForceUpdate;
	}

	public void setIsForceUpdate(String isForceUpdate) {
		this.isForceUpdate = isForceUpdate;
	}

	public String getIsUpdate() {
		return isUpdate;
	}

	public void setIsUpdate(String isUpdate) {
		this.isUpdate = isUpdate;
	}

	public String getUpdateInfo() {
		return updateInfo;
	}

	public void setUpdateInfo(String updateInfo) {
		this.updateInfo = updateInfo;
	}

	public String getNewVersion() {
		return newVersion;
	}

	public void setNewVersion(String newVersion) {
		this.newVersion = newVersion;
	}

	public String getUpdateUrl() {
		return updateUrl;
	}

	public void setUpdateUrl(String updateUrl) {
		this.updateUrl = updateUrl;
	}

	public String getServiceTelephone() {
		return serviceTelephone;
	}

	public void setServiceTelephone(String serviceTelephone) {
		this.serviceTelephone = serviceTelephone;
	}

	public String getPickupWeightLimit() {
		return pickupWeightLimit;
	}

	public void setPickupWeightLimit(String pickupWeightLimit) {
		this.pickupWeightLimit = pickupWeightLimit;
	}

    public String getObjectionTelephone() {
        return objectionTelephone;
    }

    public void setObjectionTelephone(String objectionTelephone) {
        this.objectionTelephone = objectionTelephone;
    }

    private String objectionTelephone; //异议电话
}

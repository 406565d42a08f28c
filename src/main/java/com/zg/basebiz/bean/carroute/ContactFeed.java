/*
 * Response that adds a single ContactDto to BaseResponse; it stays null until setUserBaseDto runs.
 */
package com.zg.basebiz.bean.carroute;

import com.zg.common.base.BaseResponse;

/**
 * 联系人联系电话
 * 
 *
 */
public class ContactFeed extends BaseResponse {
	
	private ContactDto userBaseDto;

	public ContactDto getUserBaseDto() {
		return userBaseDto;
	}

	public void setUserBaseDto(ContactDto userBaseDto) {
		this.userBaseDto = userBaseDto;
	}
	

}

/*
 * Response that adds a list of PublishedFreeVehicleDto entries to BaseResponse; the list has no
 * default, so getPublishedFreeVehicleList returns null until the setter assigns one.
 */
package com.zg.basebiz.bean.carroute;

import com.zg.common.base.BaseResponse;

import java.util.List;

/**
 * 已发布空闲车辆列表
 * 
 *
 */
public class PublishedVehicleFeed extends BaseResponse {
	
	private List<PublishedFreeVehicleDto> publishedFreeVehicleList;

	public List<PublishedFreeVehicleDto> getPublishedFreeVehicleList() {
		return publishedFreeVehicleList;
	}

	public void setPublishedFreeVehicleList(
			List<PublishedFreeVehicleDto> publishedFreeVehicleList) {
		this.publishedFreeVehicleList = publishedFreeVehicleList;
	}
	

}

/*
 * Response that adds a list of AllfreeVehicleDto entries to BaseResponse; the list stays null
 * until setFreeVehicleList assigns one.
 */
package com.zg.basebiz.bean.carroute;

import com.zg.common.base.BaseResponse;

import java.util.List;

/**
 * 空闲车辆列表
 * 
 *
 */
public class AllfreeVehicleFeed extends BaseResponse {
	
	private List<AllfreeVehicleDto> freeVehicleList;

	public List<AllfreeVehicleDto> getFreeVehicleList() {
		return freeVehicleList;
	}

	public void setFreeVehicleList(List<AllfreeVehicleDto> freeVehicleList) {
		this.freeVehicleList = freeVehicleList;
	}
	

}

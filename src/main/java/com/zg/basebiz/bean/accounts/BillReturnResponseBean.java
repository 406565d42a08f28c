/*
 * Response extending BaseResponse that wraps a list of CarrierOrderDto entries.
 */
package com.zg.basebiz.bean.accounts;

import com.zg.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class BillReturnResponseBean extends BaseResponse {


    /**
     * Starts as an empty list, so the getter returns null only after setCarrierOrderDtoList is
     * given null.
     */
    private List<CarrierOrderDto> carrierOrderDtoList = new ArrayList<>();

    public List<CarrierOrderDto> getCarrierOrderDtoList() {
        return carrierOrderDtoList;
    }

    public void setCarrierOrderDtoList(List<CarrierOrderDto> carrierOrderDtoList) {
        this.carrierOrderDtoList = carrierOrderDtoList;
    }
}

/*
 * Pairs an order's detail, a CarrierOrderDetailDto, with its intention information, an
 * OrderIntentionDto, on a BaseResponse. Both start as null and are held by reference, so changes
 * made to a stored object show through the getters.
 */
package com.zg.basebiz.bean.order;

import com.zg.basebiz.bean.CarrierOrderDetailDto;
import com.zg.common.base.BaseResponse;

import java.io.Serializable;

public class OrderDetailBean extends BaseResponse implements Serializable {
    private CarrierOrderDetailDto carrierOrderDto;
    private OrderIntentionDto intentionInfoDto;

    public CarrierOrderDetailDto getCarrierOrderDto() {
        return carrierOrderDto;
    }

    public void setCarrierOrderDto(CarrierOrderDetailDto carrierOrderDto) {
        this.carrierOrderDto = carrierOrderDto;
    }

    public OrderIntentionDto getIntentionInfoDto() {
        return intentionInfoDto;
    }

    public void setIntentionInfoDto(OrderIntentionDto intentionInfoDto) {
        this.intentionInfoDto = intentionInfoDto;
    }
}

/*
 * Holds a list of CarrierOrderDto entries, a set of per-status counts and a total as a string, on
 * a BaseResponse.
 */
package com.zg.basebiz.bean.order;

import com.zg.basebiz.bean.CarrierOrderDto;
import com.zg.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class OrderFeed extends BaseResponse {
    /**
     * The list and the counts both start as new objects, so their getters return non-null values
     * unless a setter is given null. Callers can also add to the list directly through
     * getCarrierOrderDtoList.
     */
    private List<CarrierOrderDto> carrierOrderDtoList = new ArrayList<>();
    private OrderStatusCountDto orderStatusCountDto = new OrderStatusCountDto();
    /**
     * The total is separate from the list size: it is never computed from the list and stays null
     * until set.
     */
    private String total;

    public List<CarrierOrderDto> getCarrierOrderDtoList() {
        return carrierOrderDtoList;
    }

    public void setCarrierOrderDtoList(List<CarrierOrderDto> carrierOrderDtoList) {
        this.carrierOrderDtoList = carrierOrderDtoList;
    }

    public OrderStatusCountDto getOrderStatusCountDto() {
        return orderStatusCountDto;
    }

    public void setOrderStatusCountDto(OrderStatusCountDto orderStatusCountDto) {
        this.orderStatusCountDto = orderStatusCountDto;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}

/*
 * Response holding the id of the newly created order, as a string.
 */
package com.zg.basebiz.bean.mallorder;

import com.zg.common.base.BaseResponse;

/**
 * 商城下单结果.
 */
public class CreateOrderResponseBean extends BaseResponse {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}

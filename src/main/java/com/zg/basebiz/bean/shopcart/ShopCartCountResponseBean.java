/*
 * Response holding the cart item total as text; parse it before any numeric use.
 */
package com.zg.basebiz.bean.shopcart;

import com.zg.common.base.BaseResponse;

/**
 * 购物车商品数.
 */
public class ShopCartCountResponseBean extends BaseResponse {

    private String total;

    public String getTotal() {
        return total;
    }
}

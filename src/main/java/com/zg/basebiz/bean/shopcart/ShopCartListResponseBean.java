/*
 * Response holding the cart rows as ProductDetail items, the same type used for products and order
 * lines.
 */
package com.zg.basebiz.bean.shopcart;

import com.zg.basebiz.bean.shop.ProductDetail;
import com.zg.common.base.BaseResponse;

import java.util.List;

/**
 * 购物车.
 */
public class ShopCartListResponseBean extends BaseResponse {

    private List<ProductDetail> shoppingCartProductList;

    public List<ProductDetail> getShoppingCartProductList() {
        return shoppingCartProductList;
    }
}

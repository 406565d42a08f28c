package com.zg.basebiz.bean.shop;

import com.zg.common.base.BaseResponse;

import java.util.List;

/**
 * 商品列表 and the number of items in the cart.
 */
public class ShopListResponseBean extends BaseResponse {

    private List<ProductItem> productList;
    private String shoppingCartNum;

    public List<ProductItem> getProductList() {
        return productList;
    }

    public String getShoppingCartNum() {
        return shoppingCartNum;
    }
}

/*
 * Response holding one product with its items, read through a getter only.
 */
package com.zg.basebiz.bean.shop;

import com.zg.common.base.BaseResponse;

/**
 * 商品详情.
 */
public class ProductDetailResponseBean extends BaseResponse {

    private ProductItem product;

    public ProductItem getProduct() {
        return product;
    }
}

/*
 * Describes one product line of an order: how many units, which product id and the sale price,
 * each held as a string.
 */
package com.zg.basebiz.bean.mallorder;

import java.io.Serializable;

public class OrderProductItem implements Serializable {

    /**
     * productItemCount : 1
     * productItemId : 4
     * productItemSalePrice : 8665300.00
     */

    private String productItemCount;
    private String productItemId;
    /**
     * Kept as text, so the decimal digits arrive exactly as sent, and any arithmetic on them needs
     * parsing first.
     */
    private String productItemSalePrice;

    public String getProductItemCount() {
        return productItemCount;
    }

    public void setProductItemCount(String productItemCount) {
        this.productItemCount = productItemCount;
    }

    public String getProductItemId() {
        return productItemId;
    }

    public void setProductItemId(String productItemId) {
        this.productItemId = productItemId;
    }

    public String getProductItemSalePrice() {
        return productItemSalePrice;
    }

    public void setProductItemSalePrice(String productItemSalePrice) {
        this.productItemSalePrice = productItemSalePrice;
    }
}

/*
 * One shop product: id, name, headings, price and image as text, plus its sellable items as
 * ProductDetail rows. Every member is a getter only, so the caller must parse the price, and the
 * item list is returned as stored.
 */
package com.zg.basebiz.bean.shop;

import java.io.Serializable;
import java.util.List;

/**
 * 商品 with its sellable items.
 */
public class ProductItem implements Serializable {

    private String id;
    private String name;
    private String head;
    private String subHead;
    private String price;
    private String imageUrl;
    private List<ProductDetail> productItemList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }

    public String getSubHead() {
        return subHead;
    }

    public String getPrice() {
        return price;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<ProductDetail> getProductItemList() {
        return productItemList;
    }
}

/*
 * Shop item row that can travel through Java serialization or as an Android Parcel. The Parcel
 * constructor and writeToParcel move the same fifteen fields in the same order, with choice packed
 * into one byte. The public no-arg constructor leaves every field null or false. Setters exist
 * only for item id, count, heading, subheading, product name, image url and choice.
 */
package com.zg.basebiz.bean.shop;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 商品规格 (one sellable item of a product), also used for cart and order rows. choice is the local selection flag.
 */
public class ProductDetail implements Serializable, Parcelable {

    private String id;
    private String productItemId;
    /**
     * The count is held as text, so parse it before changing quantities.
     */
    private String productItemCount;
    private String salePrice;
    private String head;
    private String subHead;
    private String productName;
    private String productHead;
    private String imageUrl;
    private String productImageUrl;
    private String brand;
    private String manufacturer;
    private String spec;
    private String material;
    /**
     * Local selection state. It is a non-transient field, so Java serialization carries it along
     * with the other values.
     */
    private boolean choice;

    public ProductDetail() {
    }

    public String getId() {
        return id;
    }

    public String getProductItemId() {
        return productItemId;
    }

    public void setProductItemId(String productItemId) {
        this.productItemId = productItemId;
    }

    public String getProductItemCount() {
        return productItemCount;
    }

    public void setProductItemCount(String productItemCount) {
        this.productItemCount = productItemCount;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getSubHead() {
        return subHead;
    }

    public void setSubHead(String subHead) {
        this.subHead = subHead;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductHead() {
        return productHead;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public String getBrand() {
        return brand;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getSpec() {
        return spec;
    }

    public String getMaterial() {
        return material;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Moving or adding a field in one
     * method without the other shifts every later value.
     */
    protected ProductDetail(Parcel in) {
        id = in.readString();
        productItemId = in.readString();
        productItemCount = in.readString();
        salePrice = in.readString();
        head = in.readString();
        subHead = in.readString();
        productName = in.readString();
        productHead = in.readString();
        imageUrl = in.readString();
        productImageUrl = in.readString();
        brand = in.readString();
        manufacturer = in.readString();
        spec = in.readString();
        material = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        choice = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(productItemId);
        dest.writeString(productItemCount);
        dest.writeString(salePrice);
        dest.writeString(head);
        dest.writeString(subHead);
        dest.writeString(productName);
        dest.writeString(productHead);
        dest.writeString(imageUrl);
        dest.writeString(productImageUrl);
        dest.writeString(brand);
        dest.writeString(manufacturer);
        dest.writeString(spec);
        dest.writeString(material);
        // A byte stores the boolean: 1 for true, 0 for false.
        dest.writeByte((byte) (choice ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns zero because no special content, such as file descriptors, is written.
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; newArray supplies
     * typed arrays for parcelled lists.
     */
    public static final Creator<ProductDetail> CREATOR = new Creator<ProductDetail>() {
        @Override
        public ProductDetail createFromParcel(Parcel in) {
            return new ProductDetail(in);
        }

        @Override
        public ProductDetail[] newArray(int size) {
            return new ProductDetail[size];
        }
    };
}

/*
 * Response describing one shop order: its code and status, totals and discount, consignee and
 * address, remark, customer-service contact, and the ordered items as ProductDetail rows. Every
 * value is text and every field has only a getter. A caller must therefore parse amounts and
 * counts itself, and cannot change the order through this object.
 */
package com.zg.basebiz.bean.mallorder;

import com.zg.basebiz.bean.shop.ProductDetail;
import com.zg.common.base.BaseResponse;

import java.util.List;

/**
 * 商城订单详情. status: 0取消 1待发货 2待签收 3已签收.
 */
public class MallOderDetailResponseBean extends BaseResponse {

    private String orderCode;
    /**
     * The status code is text, so compare it against the codes in the class comment as strings,
     * not as numbers.
     */
    private String status;
    private String totalCount;
    private String totalSaleAmount;
    private String discountAmount;
    private String discountRate;
    private String consigneeInfo;
    private String address;
    private String remark;
    private String customerServiceName;
    private String customerServiceMobile;
    /**
     * Ordered items reuse ProductDetail, the same type used for cart rows.
     */
    private List<ProductDetail> orderDetailProductList;

    public String getOrderCode() {
        return orderCode;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getTotalSaleAmount() {
        return totalSaleAmount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public String getConsigneeInfo() {
        return consigneeInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getRemark() {
        return remark;
    }

    public String getCustomerServiceName() {
        return customerServiceName;
    }

    public String getCustomerServiceMobile() {
        return customerServiceMobile;
    }

    public List<ProductDetail> getOrderDetailProductList() {
        return orderDetailProductList;
    }
}

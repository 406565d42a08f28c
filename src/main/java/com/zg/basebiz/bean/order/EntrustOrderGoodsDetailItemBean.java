/*
 * Groups goods items under a category name, with the group's total quantity and weight held as
 * strings. It is Serializable, so each GoodsDetailItemBean in items must also be serializable when
 * the object is written.
 */
package com.zg.basebiz.bean.order;

import java.io.Serializable;
import java.util.List;

public class EntrustOrderGoodsDetailItemBean implements Serializable {
    private String cateName;
    /**
     * The totals are stored as given and not computed from items; they stay unchanged when the
     * list changes, and the list is shared by reference through getItems.
     */
    private String totalQty;
    private String totalWet;
    private List<GoodsDetailItemBean> items;

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(String totalQty) {
        this.totalQty = totalQty;
    }

    public String getTotalWet() {
        return totalWet;
    }

    public void setTotalWet(String totalWet) {
        this.totalWet = totalWet;
    }

    public List<GoodsDetailItemBean> getItems() {
        return items;
    }

    public void setItems(List<GoodsDetailItemBean> items) {
        this.items = items;
    }
}

/*
 * One goods line of a consignment: size, material, quantity and weight. Each is a string read
 * through a getter, so quantity and weight must be parsed before summing.
 */
package com.zg.basebiz.bean.order;

import java.io.Serializable;

/**
 * 委托单货物明细的一行. Values are text.
 */
public class GoodsDetailItemBean implements Serializable {

    private String dimension;// 尺寸
    private String grade;// 材质
    private String quantity;
    private String weight;

    public String getDimension() {
        return dimension;
    }

    public String getGrade() {
        return grade;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getWeight() {
        return weight;
    }
}

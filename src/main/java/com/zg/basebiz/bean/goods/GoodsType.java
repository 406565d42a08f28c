/*
 * Holds one category name, readable and writable; the name is null until it is set.
 */
package com.zg.basebiz.bean.goods;

import java.io.Serializable;

/**
 * 货物品类.
 */
public class GoodsType implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

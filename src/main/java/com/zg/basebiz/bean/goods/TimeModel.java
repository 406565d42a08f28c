/*
 * Mutable key/text pair for one filter option. Both fields have setters, so a caller can build an
 * option list locally as well as read one.
 */
package com.zg.basebiz.bean.goods;

import java.io.Serializable;

/**
 * 时间/状态筛选项: enumKey is the code, enumValue the shown text.
 */
public class TimeModel implements Serializable {

    private String enumKey;
    private String enumValue;

    public String getEnumKey() {
        return enumKey;
    }

    public void setEnumKey(String enumKey) {
        this.enumKey = enumKey;
    }

    public String getEnumValue() {
        return enumValue;
    }

    public void setEnumValue(String enumValue) {
        this.enumValue = enumValue;
    }
}

package com.zg.basebiz.bean.order;

import java.io.Serializable;

/**
 * Serializable with text-only fields; times and tonnage are not parsed.
 */
public class TestCarBean implements Serializable {

    public String icon;//头像
    public String name;//司机
    public String car_number;//车牌号
    public String tonnage;//车型
    public String arrival_time;//到达时间
    public String delivery_time;//发货
    public String phone;//联系方式

}

/*
 * Reports a change to one row of route pricing: the row position, its ClassSecondDto and a type
 * code, with CHANGE_PRICE the only code defined here.
 */
package com.zg.basebiz.event;

import com.zg.basebiz.bean.highroute.ClassSecondDto;

/**
 * 物流路线的价格发生变化
 */
public class EventRoutePriceChange {
    public static final int CHANGE_PRICE=1;
    /**
     * The constructor takes position, then data, then type, which differs from the field order;
     * swapping the two ints at a call site would still compile.
     */
    private int type;
    private int postion;    //第几条数据
    private ClassSecondDto secondDto;

    public EventRoutePriceChange(int postion, ClassSecondDto secondDto, int type) {
        this.postion = postion;
        this.secondDto = secondDto;
        this.type = type;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public ClassSecondDto getSecondDto() {
        return secondDto;
    }

    public void setSecondDto(ClassSecondDto secondDto) {
        this.secondDto = secondDto;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

/*
 * Response that adds only a seeTimes string to BaseResponse; it stays null until setSeeTimes is
 * called.
 */
package com.zg.basebiz.bean.goods;

import com.zg.common.base.BaseResponse;

public class OfferPriceResponseBean extends BaseResponse{
    private String seeTimes;

    public String getSeeTimes() {
        return seeTimes;
    }

    public void setSeeTimes(String seeTimes) {
        this.seeTimes = seeTimes;
    }
}

/*
 * Wraps a single BiddingDto in a BaseResponse; the field stays null until setBiddingDto runs.
 */
package com.zg.basebiz.bean;

import com.zg.common.base.BaseResponse;

public class BiddingDtoResponseBean extends BaseResponse {
    private BiddingDto biddingDto;

    public BiddingDto getBiddingDto() {
        return biddingDto;
    }

    public void setBiddingDto(BiddingDto biddingDto) {
        this.biddingDto = biddingDto;
    }
}

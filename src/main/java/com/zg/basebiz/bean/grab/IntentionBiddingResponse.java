/*
 * Returns a bidding record together with its transport line data as two fields on top of
 * BaseResponse; each is set on its own and stays null until its setter runs.
 */
package com.zg.basebiz.bean.grab;

import com.zg.basebiz.bean.TransLineGrabDto;
import com.zg.common.base.BaseResponse;

public class IntentionBiddingResponse extends BaseResponse {
    private IntentionBiddingDto intentionBiddingDto;
    /**
     * The field name differs from its type TransLineGrabDto, and the accessors follow the field
     * name.
     */
    private TransLineGrabDto intentionTransLineDto;

    public TransLineGrabDto getIntentionTransLineDto() {
        return this.intentionTransLineDto;
    }

    public void setIntentionTransLineDto(TransLineGrabDto intentionTransLineDto) {
        this.intentionTransLineDto = intentionTransLineDto;
    }

    public IntentionBiddingDto getIntentionBiddingDto() {
        return this.intentionBiddingDto;
    }

    public void setIntentionBiddingDto(IntentionBiddingDto intentionBiddingDto) {
        this.intentionBiddingDto = intentionBiddingDto;
    }
}

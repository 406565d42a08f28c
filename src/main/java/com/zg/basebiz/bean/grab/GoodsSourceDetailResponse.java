/*
 * Carries a goods source detail and a quote detail back together, as two fields added on top of
 * BaseResponse. Both start null and are set independently; nothing here requires either one to be
 * present.
 */
package com.zg.basebiz.bean.grab;

import com.zg.basebiz.bean.goods.GoodsSourceQuoteDetail;
import com.zg.common.base.BaseResponse;

public class GoodsSourceDetailResponse extends BaseResponse {
    private GoodsSourceDetail goodsSourceDetail;
    private GoodsSourceQuoteDetail goodsSourceQuoteDetail;

    public GoodsSourceDetail getGoodsSourceDetail() {
        return this.goodsSourceDetail;
    }

    public void setGoodsSourceDetail(GoodsSourceDetail goodsSourceDetail) {
        this.goodsSourceDetail = goodsSourceDetail;
    }

    public GoodsSourceQuoteDetail getGoodsSourceQuoteDetail() {
        return this.goodsSourceQuoteDetail;
    }

    public void setGoodsSourceQuoteDetail(GoodsSourceQuoteDetail goodsSourceQuoteDetail) {
        this.goodsSourceQuoteDetail = goodsSourceQuoteDetail;
    }
}

/*
 * Response holding the carrier's boutique line entries as a list, read through a getter with no
 * setter.
 */
package com.zg.basebiz.bean.highroute;

import com.zg.common.base.BaseResponse;

import java.util.List;

/**
 * 精品线路.
 */
public class BoutiqueLinesResponseBean extends BaseResponse {

    private List<CarrierBoutiqueLinesDto> carrierBoutiqueLines;

    public List<CarrierBoutiqueLinesDto> getCarrierBoutiqueLines() {
        return carrierBoutiqueLines;
    }
}

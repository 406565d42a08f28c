/*
 * Response holding one list of wallet movements in rows, read through a getter only.
 */
package com.zg.basebiz.bean.my;

import com.zg.common.base.BaseResponse;

import java.util.List;

/**
 * 钱包流水.
 */
public class TWalletAmountFlowingFeed extends BaseResponse {

    private List<TWalletAmountFlowingBean> rows;

    public List<TWalletAmountFlowingBean> getRows() {
        return rows;
    }
}

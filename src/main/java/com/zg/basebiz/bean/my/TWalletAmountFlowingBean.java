/*
 * One wallet movement: a type code, its ready-made label, an amount and a time, all text with
 * getters only. operateTypeStr lets a screen show the type without mapping the code itself.
 */
package com.zg.basebiz.bean.my;

import java.io.Serializable;

/**
 * 钱包流水的一条. operateType: 10充值 20消费 30打折返款 50退款 70提现.
 */
public class TWalletAmountFlowingBean implements Serializable {

    private String operateType;
    private String operateTypeStr;
    private String operateAmount;
    private String createdTime;

    public String getOperateType() {
        return operateType;
    }

    public String getOperateTypeStr() {
        return operateTypeStr;
    }

    public String getOperateAmount() {
        return operateAmount;
    }

    public String getCreatedTime() {
        return createdTime;
    }
}

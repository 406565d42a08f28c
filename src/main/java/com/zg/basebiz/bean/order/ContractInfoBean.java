/*
 * Holds the carrier's payee entries for an order as a list of OrderPayeeInfo, read through a
 * getter only.
 */
package com.zg.basebiz.bean.order;

import com.zg.basebiz.bean.OrderPayeeInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 运单联系人/收款人信息.
 */
public class ContractInfoBean implements Serializable {

    private List<OrderPayeeInfo> carrierOrderPayeeInfoList;

    public List<OrderPayeeInfo> getCarrierOrderPayeeInfoList() {
        return carrierOrderPayeeInfoList;
    }
}

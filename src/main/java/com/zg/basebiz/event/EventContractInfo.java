/*
 * Pairs a contract record with an optional new status string; the constructor stores both exactly
 * as passed.
 */
package com.zg.basebiz.event;

import com.zg.basebiz.bean.order.ContractInfoBean;

/**
 * 运单状态更新
 */
public class EventContractInfo {
    private ContractInfoBean contractInfoBean;
    /**
     * Stored without any check, so a reader must handle both null and empty here before treating
     * it as a status.
     */
    private String newStatus;       //如果指派运单返回值空  如果更新运单状态传过来新的值

    public EventContractInfo(ContractInfoBean contractInfoBean, String newStatus) {
        this.contractInfoBean = contractInfoBean;
        this.newStatus = newStatus;
    }

    public ContractInfoBean getContractInfoBean() {
        return contractInfoBean;
    }

    public void setContractInfoBean(ContractInfoBean contractInfoBean) {
        this.contractInfoBean = contractInfoBean;
    }

    public String getNewStatus() {
        return newStatus;
    }

    public void setNewStatus(String newStatus) {
        this.newStatus = newStatus;
    }
}

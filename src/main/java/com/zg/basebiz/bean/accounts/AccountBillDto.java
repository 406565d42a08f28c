/*
 * Carries one accounting-period bill: its ids, status codes, amounts kept as text, the order lines
 * inside the period, and a flag for whether its detail is open. It is Serializable, and so is its
 * AccountBillOrderDto element type, so a bill and its order list can be serialized together.
 * Nothing here computes one field from another; every value is stored exactly as set.
 */
package com.zg.basebiz.bean.accounts;

import java.io.Serializable;
import java.util.List;

public class AccountBillDto implements Serializable{

    private String billId;//账单id
    private String billCode ;//账单编号
    private String accountedStatus;//账期状态   （ 1当前账期, 2 历史账期）
    private String settleValid;//	账面有效状态    1有效     2失效
    /**
     * Stored as text as given; this class never adds the freight and incidental amounts, so the
     * total is not recomputed when either one changes.
     */
    private String accountBillTotalAmount;//运费金额+附加费金额，也就是总账单金额
    private String accountBillFreightAmount;//本期账单金额
    private String accountBillIncidentalAmount;//本期账单附加费金额
    private String orderNumber;//账期内订单数量
    private String accountTime ;//账期 格式年月
    /**
     * Has no default list, so it stays null until setAccountBillOrderList is called.
     */
    private List<AccountBillOrderDto> accountBillOrderList;

    /**
     * Starts false on every new instance; only setOpenDetail changes it.
     */
    private boolean isOpenDetail = false;//是否打开详情

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getAccountedStatus() {
        return accountedStatus;
    }

    public void setAccountedStatus(String accountedStatus) {
        this.accountedStatus = accountedStatus;
    }

    public String getSettleValid() {
        return settleValid;
    }

    public void setSettleValid(String settleValid) {
        this.settleValid = settleValid;
    }

    public String getAccountBillFreightAmount() {
        return accountBillFreightAmount;
    }

    public void setAccountBillFreightAmount(String accountBillFreightAmount) {
        this.accountBillFreightAmount = accountBillFreightAmount;
    }

    public String getAccountBillIncidentalAmount() {
        return accountBillIncidentalAmount;
    }

    public void setAccountBillIncidentalAmount(String accountBillIncidentalAmount) {
        this.accountBillIncidentalAmount = accountBillIncidentalAmount;
    }

    public String getAccountBillTotalAmount() {
        return accountBillTotalAmount;
    }

    public void setAccountBillTotalAmount(String accountBillTotalAmount) {
        this.accountBillTotalAmount = accountBillTotalAmount;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getAccountTime() {
        return accountTime;
    }

    public void setAccountTime(String accountTime) {
        this.accountTime = accountTime;
    }

    public List<AccountBillOrderDto> getAccountBillOrderList() {
        return accountBillOrderList;
    }

    public void setAccountBillOrderList(List<AccountBillOrderDto> accountBillOrderList) {
        this.accountBillOrderList = accountBillOrderList;
    }

    /**
     * The boolean field is named isOpenDetail while the accessors are isOpenDetail and
     * setOpenDetail, which JavaBean rules read as a property called openDetail.
     */
    public boolean isOpenDetail() {
        return isOpenDetail;
    }

    public void setOpenDetail(boolean openDetail) {
        isOpenDetail = openDetail;
    }
}

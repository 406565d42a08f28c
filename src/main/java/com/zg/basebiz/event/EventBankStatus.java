package com.zg.basebiz.event;

/**
 * 银行卡状态变化 (status 11 = a card was added, changed or unbound).
 */
public class EventBankStatus {

    private final int status;

    public EventBankStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}

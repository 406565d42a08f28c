/*
 * Carries an account state code with no setter; ACCOUNTS_CONFIRM_SUCCESS is the only code defined.
 */
package com.zg.basebiz.event;

/**
 * @description：账户状态
 */
public class EventAccountsState {
    public final static int ACCOUNTS_CONFIRM_SUCCESS = 1;

    int state;

    public EventAccountsState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

}

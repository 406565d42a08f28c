package com.zg.basebiz.event;

/**
 * 登录状态 (10 = login finished, 1111 = logged out elsewhere).
 */
public class EventLoginState {

    private final int loginType;

    public EventLoginState(int loginType) {
        this.loginType = loginType;
    }

    public int getLoginType() {
        return loginType;
    }
}

package com.zg.common;

/**
 * Codes don't follow declaration order, so use type, not ordinal().
 */
public enum RoleType {
    ROLE_CARRIER(1),    //货主
    ROLE_CAPTAIN(2),    //车主
    ROLE_DRIVER(6),     //司机
    ROLE_VISITOR(4),    //找货用户
    ROLE_ENTRUST(5);    //委托人

    RoleType(int i) {
        type = i;
    }

    public int type;
}

package com.zg.basebiz.event;

/**
 * 账号管理操作结果 (51-53 from the add screen, 56-58 from the list).
 */
public class EventManageType {

    private final int mType;

    public EventManageType(int mType) {
        this.mType = mType;
    }

    public int getmType() {
        return mType;
    }
}

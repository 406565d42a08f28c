/*
 * Carries one grab state code; the constants define codes 1 to 5, but the constructor accepts any
 * int without checking it against them.
 */
package com.zg.basebiz.event;

/**
 * @description：抢达状态改变
 */
public class EventGrabState {

    public final static int GRB_BILL_SUCCESS = 1;
    public final static int GRB_DISPATCH_VEHICLE_SUCCESS = 2;
    public final static int GRB_CANCLE_BILL_PRICE = 3;
    public final static int GRB_CANCLE_BILL = 4;
    public final static int GRB_COFIRM_SUCCEE = 5;




    int state;

    public EventGrabState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }


}

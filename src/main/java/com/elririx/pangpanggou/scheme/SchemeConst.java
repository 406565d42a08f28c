/*
 * Two shared int codes naming page types, each described on its own constant.
 */
package com.elririx.pangpanggou.scheme;

public interface SchemeConst {
    /**
     * 抢单界面
     */
    public static final int PAGE_TYPE_GRAB_DETAIL = 1;

    /**
     * 订单详情界面
     */
    public static final int PAGE_TYPE_ORDER_DETAIL = 2;

}

/*
 * Holds push message type codes as decimal String constants, so a code read from a message has to
 * be compared with equals, not ==. Each value is distinct: most lie between 101 and 120, while
 * PUSH_GOODS_SOURCE and PUSH_LOGIN_OUT use four-digit codes.
 */
package com.elririx.pangpanggou.constant;

/**
 * As static final String literals these values are copied into code that uses them, so changing
 * one means rebuilding those users too.
 */
public class PushCostant {
    /**
     * 抢单
     */
    public static final String PUSH_GRAP_CAR = "102";

    /**
     * 有新单可以抢
     */
    public static final String PUSH_GRAP_NEW = "101";

    /**
     * 客服上传派车单
     */
    public static final String PUSH_ORDER_UPLOAD = "103";
    /**
     * 取消运单
     */
    public static final String PUSH_ORDER_CANCEL = "104";

    /**
     * 未同意运单
     */
    public static final String PUSH_ORDER_NO_AGREE = "105";

    /**
     * 同意合作邀请
     */
    public static final String PUSH_DRIVER_AGREE_INVITE = "106";

    /**
     * 不同意邀请
     */
    public static final String PUSH_DRIVER_REFUSE_INVITE = "107";
    /**
     * 承运管理审核通过
     */
    public static final String PUSH_CARRIER_PASSED = "108";

    /**
     * 承运管理审核回退
     */
    public static final String PUSH_CARRIER_REBACK = "109";

    /**
     * 新订单
     */
    public static final String PUSH_ORDER_NEW = "110";

    /**
     * 对账信息推送
     */
    public static final String PUSH_ACCOUNTS_NOTIFY = "111";

    /**
     * 支付信息推送
     */
    public static final String PUSH_ACCOUNTS_PAY = "112";

    /**
     * 运力抢单取消推送
     */
    public static final String PUSH_GRAB_CANCE = "113";

    /**
     * 支付信息推送到新页面
     */
    public static final String PUSH_ACCOUNTS_PAY_NEW = "114";


    /**
     * 消息中心推送
     */
    public static final String PUSH_MESSGE = "115";

    /**
     * 评分推送,查看单个订单
     */
    public static final String PUSH_GRADE = "116";

    /**
     * This is the only code here with no description; its value 117 falls between PUSH_GRADE (116)
     * and PUSH_ORDER_ERROE (119).
     */
    public static final String PUSH_GRAP_INTENTION_NEW = "117";

    /**
     * 推货源消息
     */
    public static final String PUSH_GOODS_SOURCE = "2222";

    /**
     * 登录退出消息
     */
    public static final String PUSH_LOGIN_OUT = "1111";

    /**
     * 订单推错了
     */
    public static final String PUSH_ORDER_ERROE = "119";

    /**
     * 跳转h5页面
     */
    public static final String PUSH_TO_H5 = "120";

}

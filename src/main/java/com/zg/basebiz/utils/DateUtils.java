package com.zg.basebiz.utils;

import com.zg.common.util.DateUtil;

import java.util.Date;

/**
 * 运单时间的解析与显示: the server sends full times ("yyyy-MM-dd HH:mm:ss"), lists show them to the
 * minute ("yyyy-MM-dd HH:mm").
 */
public class DateUtils {

    public static final String FULL_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String HM_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * Blank or unparseable text gives null.
     */
    public static Date getStringFullToDate(String time) {
        return DateUtil.parse(time, FULL_PATTERN);
    }

    /**
     * A null date gives "".
     */
    public static String getHMFormatDate(Date date) {
        return DateUtil.format(date, HM_PATTERN);
    }
}

/*
 * Converts between Date, String and epoch milliseconds using SimpleDateFormat patterns. It builds
 * a new formatter on every call, so no instance is shared between threads. parse and format
 * tolerate bad input and return null or an empty string, while stringToDate, longToDate and
 * stringToLong pass ParseException to the caller.
 */
package com.zg.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Description : 日期工具类
 */
public class DateUtil {

    public static Date parse(String val, String pat) {
        // Blank input returns null before any parsing is tried.
        if (StringUtils.isBlankStrict(val))
            return null;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pat);
            return sdf.parse(val);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String format(Date date, String pat) {
        if (date != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(pat);
            return sdf.format(date);
        } else {
            // A null date formats as an empty string instead of throwing.
            return "";
        }
    }

    /**
     * @param dateDifference 年份差异
     * @return 系统当前时间加上指定年数
     */
    public static String getSystemTimeFormat(int dateDifference) {
        Calendar calendar = Calendar.getInstance();
        // Shifts the current time by whole years; for example, -1 gives the same moment one year
        // earlier, formatted as yyyy-MM-dd HH:mm:ss.
        calendar.add(Calendar.YEAR, dateDifference);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(calendar.getTime());
    }

    /**
     * 日期转换成字符串
     *
     * @param date   date
     * @param format format
     */
    public static String dateToString(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * 字符串转换成日期
     *
     * @param strDate str date
     * @param format  pat
     */
    public static Date stringToDate(String strDate, String format) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.parse(strDate);
    }

    /**
     * 按指定格式返回日期
     *
     * @param milliSeconds milli seconds
     * @param format       format
     * @return date to long
     */
    public static Date longToDate(long milliSeconds, String format) throws ParseException {
        Date date = new Date(milliSeconds);
        // Formatting and then parsing cuts the time down to what the pattern holds; "yyyy-MM-dd"
        // gives midnight of that day in the default time zone.
        String strTime = DateUtil.dateToString(date, format);
        return DateUtil.stringToDate(strTime, format);
    }

    /**
     * 字符串转换成long类型
     *
     * @param strDate date parse to long
     * @param format  parttern
     */
    public static long stringToLong(String strDate, String format) throws ParseException {
        // Parse failures reach the caller as ParseException.
        Date date = stringToDate(strDate, format);
        if (date == null) {
            return 0;
        } else {
            return date.getTime();
        }
    }

    public static String getCurrentDateFormat(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        return sdf.format(calendar.getTime());
    }
}

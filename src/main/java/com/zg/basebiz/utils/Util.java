/*
 * Gathers static helpers for Android screens. Most date methods parse a "yyyy-MM-dd HH:mm:ss"
 * string with a new SimpleDateFormat on each call and write it out in another pattern. The
 * relative ones ask daysOfTwo, which goes through startOfDay, whether the moment falls on the same
 * calendar day as a reference or the next one. Click throttling comes in two forms:
 * isFastDoubleClick keeps one static timestamp shared by every caller, while checkQuickClick
 * stores the time on each View's tag. The EditText helpers attach TextWatchers that rewrite the
 * text from inside onTextChanged, so every setText re-enters the same watcher with the new text.
 */
package com.zg.basebiz.utils;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zg.common.util.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class Util {
    /**
     * Time of the last click that isFastDoubleClick accepted; it is a single static value, so a
     * click from any caller restarts the 800 ms window for all of them.
     */
    private static long lastClickTime;

    /**
     * 时间转换为 MM月dd日 HH:mm 格式
     */
    public static String time(String date) {
        // 输出想要的格式
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date2 = new Date();

        // If the string does not match yyyy-MM-dd HH:mm:ss, parse throws, date2 keeps the current
        // time set above, and the output shows the current moment instead of failing.
        try {
            date2 = sdf.parse(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        String ymd = dateFormat.format(date2);
        return ymd;
    }

    /**
     * 时间转换为 yyyy年MM月dd日 HH:mm 格式
     */
    public static String time5(String date) {
        // 输出想要的格式
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date2 = new Date();

        // Same fallback as time(String), except the parse failure is swallowed without printing.
        try {
            date2 = sdf.parse(date);

        } catch (Exception e) {

        }
        String ymd = dateFormat.format(date2);
        return ymd;
    }

    /**
     * Counts calendar days between the two dates' midnights, so the year is part of the result.
     * Example: the 10th minus the 9th of the same month gives 1, and Jan 1 minus the Dec 31
     * before it gives 1 too.
     */
    public static int daysOfTwo(Date fDate, Date oDate) {
        // Dividing the midnight difference by 24 hours and rounding absorbs days that are 23 or 25
        // hours long around a daylight-saving change; a later fDate gives a positive count and an
        // earlier one a negative count.
        return (int) Math.round((startOfDay(fDate) - startOfDay(oDate)) / (24d * 60 * 60 * 1000));
    }

    /**
     * Truncates a date to 00:00:00.000 in the default time zone and returns its epoch
     * milliseconds, so any two times within one day map to the same value.
     */
    private static long startOfDay(Date date) {
        Calendar aCalendar = Calendar.getInstance();
        aCalendar.setTime(date);
        aCalendar.set(Calendar.HOUR_OF_DAY, 0);
        aCalendar.set(Calendar.MINUTE, 0);
        aCalendar.set(Calendar.SECOND, 0);
        aCalendar.set(Calendar.MILLISECOND, 0);
        return aCalendar.getTimeInMillis();
    }


    /**
     * Returns "今天 HH:mm" when date falls on the same calendar day as compareDate, and "明天 HH:mm"
     * when it is one day later. Otherwise the year is left out when both share a year.
     */
    public static String time(String date, String compareDate) {
        // 输出想要的格式
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        SimpleDateFormat dateFormat3 = new SimpleDateFormat("HH:mm");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date2 = new Date();
        Date date3 = new Date();
        // A string that fails to parse leaves that value at the current time, so a bad compareDate
        // makes the labels relative to now.
        try {
            date2 = sdf.parse(date);
            date3 = sdf.parse(compareDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A negative difference (date before compareDate) or a gap of two or more days skips both
        // labels and falls through to the full date below.
        if (daysOfTwo(date2, date3) == 0) {
            return "今天 " + dateFormat3.format(date2);
        }

        if (daysOfTwo(date2, date3) == 1) {
            return "明天 " + dateFormat3.format(date2);
        }

        // One Calendar is reused: compareDate's year is read first, then the Calendar is reset to
        // date2 for the second year.
        Calendar c = Calendar.getInstance();
        c.setTime(date3);
        int year = c.get(Calendar.YEAR);
        c.setTime(date2);
        int yearDate = c.get(Calendar.YEAR);
        String dateValue;
        if (year == yearDate) {
            dateValue = dateFormat.format(date2);
        } else {
            dateValue = dateFormat2.format(date2);
        }
        return dateValue;
    }

    /**
     * 时间转换为 yyyy/MM/dd HH:mm 格式，今天或明天显示为"今天 HH:mm"或"明天 HH:mm"
     */
    public static String timeNew3(String date, String compareDate) {
        // 输出想要的格式
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        // dateFormat2 has the same pattern as dateFormat, so both branches of the year comparison
        // below produce the same text.
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        SimpleDateFormat dateFormat3 = new SimpleDateFormat("HH:mm");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date2 = new Date();
        Date date3 = new Date();
        String dateValue = "";
        try {
            date2 = sdf.parse(date);
            date3 = sdf.parse(compareDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (daysOfTwo(date2, date3) == 0) {
            return "今天 " + dateFormat3.format(date2);
        }

        if (daysOfTwo(date2, date3) == 1) {
            return "明天 " + dateFormat3.format(date2);
        }
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(date3);
            int year = c.get(Calendar.YEAR);
            c.setTime(date2);
            int yearDate = c.get(Calendar.YEAR);
            if (year == yearDate) {
                dateValue = dateFormat.format(date2);
            } else {
                dateValue = dateFormat2.format(date2);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateValue;
    }

    /**
     * 时间转换为 yyyy/MM/dd HH:mm:ss 格式
     */
    public static String timeNew6(String date, String compareDate) {
        // 输出想要的格式
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // There is no today or tomorrow branch here, and both formatters share one pattern, so the
        // parsed date is written as yyyy/MM/dd HH:mm:ss whatever the years are.
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        SimpleDateFormat dateFormat3 = new SimpleDateFormat("HH:mm");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date2 = new Date();
        Date date3 = new Date();
        String dateValue = "";
        try {
            date2 = sdf.parse(date);
            date3 = sdf.parse(compareDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(date3);
            int year = c.get(Calendar.YEAR);
            c.setTime(date2);
            int yearDate = c.get(Calendar.YEAR);
            if (year == yearDate) {
                dateValue = dateFormat.format(date2);
            } else {
                dateValue = dateFormat2.format(date2);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateValue;
    }

    /**
     * 时间转换为 yyyy-MM-dd HH:mm 格式
     */
    public static String timeNew7(String date) {
        // 输出想要的格式
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date2 = new Date();
        Date date3 = new Date();
        String dateValue = "";
        try {
            // A parse failure leaves date2 at the current time, so the output is the current
            // moment without seconds.
            date2 = sdf.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            dateValue = dateFormat.format(date2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateValue;
    }

    /**
     * 时间转换为 yyyy/MM/dd HH:mm 格式
     */
    public static String timeNew8(String date) {
        // 输出想要的格式
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date2 = new Date();
        Date date3 = new Date();
        String dateValue = "";
        try {
            // As in timeNew7, a parse failure prints the exception and the current time is
            // formatted instead.
            date2 = sdf.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            dateValue = dateFormat.format(date2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateValue;
    }


    /**
     * Returns true when called within 800 ms of the last accepted call, and a rejected call does
     * not move lastClickTime. With taps every 500 ms the tap at 0 is accepted, the one at 500 is
     * rejected, and the one at 1000 is accepted because 1000 ≥ 800.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 计算listview的高度（根据数组长度计算，listview最多显示10项数据）
     */
    public static int getListViewHegiht(ListView listView, int num) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return 0;
        }
        // Example: num = 3, rows 40 px tall, divider 1 px gives 3 × 40 + 1 × (3 − 1) = 122; with
        // num = 15 only 10 rows and 9 dividers are counted.
        int totalHeight = 0;

        // num comes from the caller, not from the adapter's count; indexes from 10 upward are
        // skipped, so at most ten rows are built and measured.
        for (int i = 0; i < num; i++) {

            if (i < 10) {
                View listItem = listAdapter.getView(i, null, listView);
                // measure(0, 0) passes UNSPECIFIED for both dimensions, so each row reports its
                // natural size.
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }

        }

        // listView.getDividerHeight()获取子项间分隔符占用的高度
        return totalHeight + (listView.getDividerHeight() * (Math.min(num, 10) - 1));
    }

    /**
     * 过滤特殊字符串
     */
    public static String stringFilter(String str) {
        // The Java text \\: reaches the regex as an escaped colon, so the set is / : * ? < > |
        // plus the double quote, newline and tab; every occurrence is deleted, e.g. a/b:c becomes
        // abc.
        String regEx = "[/\\:*?<>|\"\n\t]"; // 要过滤掉的字符
        Pattern p;
        try {
            p = Pattern.compile(regEx);
            java.util.regex.Matcher m = p.matcher(str);
            return m.replaceAll(""); // 将要过滤掉的字符删除
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 1、 去掉无效的0 eg: "12.11000000" = "12.11" or "120.00" = "120"
     */
    public static String getPrettyNumber(String str) {
        // The value goes through Double, so BigDecimal.valueOf uses Double.toString: "120.00"
        // becomes 120.0, stripTrailingZeros gives 1.2E+2 and toPlainString prints "120".
        // Non-numeric input throws NumberFormatException to the caller.
        return BigDecimal.valueOf(Double.parseDouble(str)).stripTrailingZeros().toPlainString();
    }

    /**
     * 检验点击
     */
    public static boolean checkQuickClick(View v) {
        // Keeps the last accepted click time in the View's tag under key -1, so each View is
        // throttled on its own with a 500 ms window. A rejected click leaves the stored time
        // unchanged, and a missing or non-Long tag counts as a first click.
        Object obj = v.getTag(-1);
        long curtime = System.currentTimeMillis();
        if (obj != null && obj instanceof Long) {
            if ((curtime - (Long) obj) < 500L) {
                return true;
            } else {
                v.setTag(-1, curtime);
            }
        } else {
            v.setTag(-1, curtime);
        }
        return false;
    }

    /**
     * 判断字符串是否为空
     */
    @Deprecated
    public static boolean checkNull(String str) {
        return StringUtils.isBlankStrict(str);
    }


    /**
     * Maps both null and the literal text "null" to an empty string; any other value, including
     * blank text, is returned as is.
     */
    public static String removeNull(String str) {
        if (str == null || str.equals("null")) {
            return "";
        } else {
            return str;
        }
    }

    /**
     * 获取view的宽高
     */
    public static void getViewSize(final View view, final OnGetViewSize onGetViewSize) {
        // The listener runs before each frame until both measured sides are non-zero, then passes
        // them to the callback as height first and width second and unregisters itself; returning
        // true lets each frame draw normally.
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int height = view.getMeasuredHeight();
                int width = view.getMeasuredWidth();
                if (onGetViewSize != null && height != 0 && width != 0) {
                    onGetViewSize.getSize(height, width);
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return true;
            }
        });
    }

    /**
     * Receives the measured size; the order is height, then width.
     */
    public interface OnGetViewSize {
        void getSize(int height, int width);
    }

    /**
     * 当编辑是双精度的float类型时，对输入框输入的数据进行监听转换
     *
     * @param ed_money_number 编辑框
     * @param decimalNumber   保留小数点后几位
     */
    public static void setEditDoubleTextChangeListener(final EditText ed_money_number, final int decimalNumber) {
        // Integer.MAX_VALUE as the length cap means text without a decimal point is never cut.
        setEditDoubleTextChangeListener(ed_money_number, decimalNumber, Integer.MAX_VALUE);
    }

    /**
     * 当编辑是双精度的float类型时，对输入框输入的数据进行监听转换
     *
     * @param ed_money_number 编辑框
     * @param decimalNumber   保留小数点后几位
     * @param num             最大长度
     */
    public static void setEditDoubleTextChangeListener(final EditText ed_money_number, final int decimalNumber, final int num) {
        // The rules run in order: leading zero, leading point, removal of + - , ; * #, then the
        // decimal checks. The early returns keep later rules from acting on the stale s after
        // setText has already rewritten the field.
        ed_money_number.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                String str = s.toString();

                // Each check tests the original str, and a match replaces the two leading
                // characters with one digit. Example: "012" becomes "12".
                replaceStartWith(str, "00", "0", ed_money_number);
                replaceStartWith(str, "01", "1", ed_money_number);
                replaceStartWith(str, "02", "2", ed_money_number);
                replaceStartWith(str, "03", "3", ed_money_number);
                replaceStartWith(str, "04", "4", ed_money_number);
                replaceStartWith(str, "05", "5", ed_money_number);
                replaceStartWith(str, "06", "6", ed_money_number);
                replaceStartWith(str, "07", "7", ed_money_number);
                replaceStartWith(str, "08", "8", ed_money_number);
                replaceStartWith(str, "09", "9", ed_money_number);

                //如果开头第一个字符是 .则转化成0.
                if (str.startsWith(".")) {
                    // The whole text is replaced by "0." with the cursor after the point, and the
                    // return skips the remaining checks for this pass.
                    ed_money_number.setText("0.");
                    ed_money_number.setSelection(2);
                    return;
                }

                // Each symbol is removed everywhere and the text trimmed; s is reassigned so the
                // following checks see the cleaned text, and the cursor moves to the end.
                if (s.toString().contains("+")) {
                    s = s.toString().replace("+", "");
                    ed_money_number.setText(s.toString().trim());
                    ed_money_number.setSelection(s.toString().length());
                }
                if (s.toString().contains("-")) {
                    s = s.toString().replace("-", "");
                    ed_money_number.setText(s.toString().trim());
                    ed_money_number.setSelection(s.toString().length());
                }
                if (s.toString().contains(",")) {
                    s = s.toString().replace(",", "");
                    ed_money_number.setText(s.toString().trim());
                    ed_money_number.setSelection(s.toString().length());
                }
                if (s.toString().contains(";")) {
                    s = s.toString().replace(";", "");
                    ed_money_number.setText(s.toString().trim());
                    ed_money_number.setSelection(s.toString().length());
                }
                if (s.toString().contains("*")) {
                    s = s.toString().replace("*", "");
                    ed_money_number.setText(s.toString().trim());
                    ed_money_number.setSelection(s.toString().length());
                }
                if (s.toString().contains("#")) {
                    s = s.toString().replace("#", "");
                    ed_money_number.setText(s.toString().trim());
                    ed_money_number.setSelection(s.toString().length());
                }
                if (s.toString().contains(".")) {
                    // stringBefore keeps everything up to and including the first point and
                    // stringAfter keeps the rest; a second point in stringAfter is deleted, e.g.
                    // "1.2.3" becomes "1.23".
                    String stringBefore = s.toString().substring(0, s.toString().indexOf(".") + 1);
                    String stringAfter = s.toString().substring(s.toString().indexOf(".") + 1);
                    if (stringAfter.contains(".")) {
                        stringAfter = stringAfter.replace(".", "");
                        String value = stringBefore + stringAfter;
                        ed_money_number.setText(value.trim());
                        ed_money_number.setSelection(value.length());
                        return;
                    }
                    // Fractions longer than decimalNumber are cut, not rounded: with decimalNumber
                    // = 2, "3.456" becomes "3.45".
                    if (stringAfter.length() > decimalNumber) {
                        try {
                            String value = stringBefore + s.toString().substring(s.toString().indexOf(".") + 1,
                                    s.toString().indexOf(".") + decimalNumber + 1);
                            ed_money_number.setText(value.trim());
                            ed_money_number.setSelection(value.length());
                        } catch (Exception e) {

                        }

                    }
                } else {
                    // Without a point the text is capped at num characters, e.g. num = 5 turns
                    // "123456" into "12345", with the cursor at the end.
                    if (s.length() > num) {
                        CharSequence sequence = s.subSequence(0, num);
                        ed_money_number.setText(sequence);
                        ed_money_number.setSelection(ed_money_number.length());
                    }
                }

            }
        });
    }

    /**
     * 字符串以指定内容开头时，替换编辑框的文本
     *
     * @param str      当前文本
     * @param numStart 要去除这段字符串开头
     * @param numEnd   要替换成这这段数字
     * @param edit     编辑框
     */
    public static void replaceStartWith(String str, String numStart, String numEnd, EditText edit) {
        // Replaces only the prefix and puts the cursor just after the replacement.
        if (str.startsWith(numStart)) {
            edit.setText(numEnd + str.substring(numStart.length()));
            edit.setSelection(numEnd.length());
        }
    }


    /**
     * 去除EditText中的空格
     */
    public static void replaceWhiteSpace(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                //去除输入框中的所有空格
                if (s.toString().contains(" ")) {
                    // Splitting on single spaces and concatenating the pieces drops every space;
                    // the rewritten text has none, so the re-entered onTextChanged leaves it
                    // alone.
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }
                    editText.setText(str1);
                    // The cursor goes back to start, where the edit began: typing a space after
                    // "ab" gives "ab" with the cursor at 2.
                    editText.setSelection(start);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 将String字符串转换成Double数
     */
    public static double parseDouble(String str, double defValue) {
        // Rounds to two decimals HALF_UP, but new BigDecimal(double) sees the exact binary value
        // rather than the decimal text, e.g. "3.14159" gives 3.14. Null or non-numeric input
        // returns defValue.
        double d = defValue;
        try {
            double d2 = Double.parseDouble(str);
            BigDecimal bigDecimal = new BigDecimal(d2);
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            d = bigDecimal.doubleValue();
        } catch (Exception e) {
        }

        return d;
    }

    /**
     * Unlike parseDouble, returns the parsed value without rounding; any parse failure, including
     * null, gives defValue.
     */
    public static double parseDoubleDefault(String str, double defValue) {
        double d = defValue;
        try {
            double d2 = Double.parseDouble(str);
            d = d2;
        } catch (Exception e) {
        }

        return d;
    }

    public static String parseDoubleStr(String str, double defValue) {
        String endPrice;


        // The # before the point forces no integer digit, so 0.5 formats as ".50"; the branches
        // below put the leading zero back.
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        try {
            endPrice = decimalFormat.format(Double.parseDouble(str));
            // Examples: 0 gives ".00" and then "0.00"; 12 gives "12.00" and then "12"; 12.5 stays
            // "12.50"; 0.5 becomes "0.50"; -0.5 goes from "-.50" to "-0.50"; -12 stays "-12.00",
            // because the whole-number trimming only runs for positive values.
            if (endPrice.equals(".00")) {
                endPrice = "0.00";
            } else if (Double.valueOf(endPrice) > 0) {
                if (Double.valueOf(endPrice) >= 1) {
                    if (endPrice.contains(".00")) {
                        endPrice = endPrice.split("\\.")[0];
                    }
                } else {
                    endPrice = "0." + endPrice.split("\\.")[1];
                }
            } else if (Double.valueOf(endPrice) > -1) {
                endPrice = "-0." + endPrice.split("\\.")[1];
            }
        } catch (Exception e) {
            // Any failure, including null or non-numeric str, returns defValue as text, e.g. 0.0
            // gives "0.0".
            return "" + defValue;
        }

        return endPrice;
    }

    public static String parseDoubleStr2(String str, double defValue) {
        String endPrice;
        // Works like parseDoubleStr except whole amounts keep their decimals: 12 gives "12.00",
        // 0.5 gives "0.50", -0.5 gives "-0.50".
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        try {
            endPrice = decimalFormat.format(Double.parseDouble(str));
            if (endPrice.equals(".00")) {
                endPrice = "0.00";
            } else if (Double.valueOf(endPrice) > 0) {
                if (Double.valueOf(endPrice) < 1) {
                    endPrice = "0." + endPrice.split("\\.")[1];
                }
            } else {
                if (Double.valueOf(endPrice) > -1) {
                    endPrice = "-0." + endPrice.split("\\.")[1];
                }
            }
        } catch (Exception e) {
            return "" + defValue;
        }

        return endPrice;
    }

    public static String parseThreeStr(String str, double defValue) {
        String endPrice;


        // Rounds to three places using DecimalFormat's default HALF_EVEN mode, then
        // getPrettyNumber strips trailing zeros: 2.5 goes from "2.500" to "2.5", and 3 goes from
        // "3.000" to "3".
        DecimalFormat decimalFormat = new DecimalFormat("0.000");//构造方法的字符格式这里如果小数不足3位,会以0补足.
        try {
            endPrice = decimalFormat.format(Double.parseDouble(str));
            endPrice = Util.getPrettyNumber(endPrice);

        } catch (Exception e) {
            return "" + defValue;
        }

        return endPrice;
    }

    /**
     * 将String字符串转换成时间戳
     */
    public static long timeStrToLong(String time) {
        // Parses in the default time zone; empty or null input and any parse failure return 0
        // rather than throwing.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time2 = 0;
        try {
            if (!TextUtils.isEmpty(time)) {
                Date date = formatter.parse(time);
                time2 = date.getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return time2;
    }

    /**
     * 将String字符串转换成时间戳 根据自定义时间格式
     */
    public static long timeStrToLong(String time, String format) {
        // An invalid pattern makes this constructor throw IllegalArgumentException, which is
        // outside the try and reaches the caller.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        long time2 = 0;
        try {
            if (!TextUtils.isEmpty(time)) {
                Date date = formatter.parse(time);
                time2 = date.getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return time2;
    }

    /**
     * 销毁全部推送菜单
     */
    public static void cancelAllNotifyMsg(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, not only push ones.
        manager.cancelAll();
    }

    /**
     * 跳转到某个位置
     */
    public static void moveToPosition(int position, RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            //如果跳转位置在firstItem 之前(滑出屏幕的情况)，直接scrollToPosition跳转
            recyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            //跳转位置在firstItem 和lastItem 之间(已经显示在屏幕的情况)，scrollBy来滑动到指定位置
            int top = recyclerView.getChildAt(position - firstItem).getTop();
            // getChildAt counts attached children from firstItem, hence position - firstItem;
            // scrolling by that child's top offset moves the row to the top edge.
            recyclerView.scrollBy(0, top);
        } else {
            //如果要跳转的位置在lastItem 之后，则调用scrollToPosition将要跳转的位置滚动到可见位置
            recyclerView.scrollToPosition(position);
        }
    }

    public static String getBankAccountStr(String bank_account) {
        // Inserts a space after every four characters, and each earlier insertion shifts later
        // slots by one, hence (i + 1) * 4 + i. Example: "1234567890" has yu = 2 and becomes "1234
        // 567890", then "1234 5678 90".
        StringBuilder stringBuilder = new StringBuilder(StringUtils.nullStrToEmpty(bank_account));
        if (!StringUtils.isBlankStrict(bank_account)) {
            int yu = bank_account.length() / 4;
            if (yu > 0) {
                for (int i = 0; i < yu; i++) {
                    if (i == 0) {
                        stringBuilder.insert(4, " ");
                    } else {
                        stringBuilder.insert((i + 1) * 4 + i, " ");
                    }
                }

            }
        }
        return stringBuilder.toString();
    }

    public static String getPhoneStr(String phone) {
        // Inserts a space before the 4th and 9th original characters when the text is that long,
        // grouping 3-4-4; the second index is 8 because the first space shifted everything by one.
        // Example: "12345678901" becomes "123 4567 8901".
        StringBuilder stringBuilder = new StringBuilder(phone);
        if (!StringUtils.isBlankStrict(phone)) {
            int yu = phone.length();
            for (int i = 0; i < yu; i++) {
                if (i == 3) {
                    stringBuilder.insert(3, " ");
                } else if (i == 8) {
                    stringBuilder.insert(8, " ");
                }
            }

        }
        return stringBuilder.toString();
    }

    public static void installApk(Activity context, Uri uri) {
        // A null uri does nothing. The MIME type marks the data as an APK for the package
        // installer; from API 24 the read grant lets the installer open a content URI, and
        // NEW_TASK allows starting from the base context.
        if (uri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT < 24) {
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            context.getBaseContext().startActivity(intent);
        }
    }

    public static String nullToString(String strInput) {
        String strOutput;
        // Whatever checkNull reports is replaced by ""; anything else passes through unchanged.
        if (checkNull(strInput)) {
            strOutput = "";
        } else {
            strOutput = strInput;
        }
        return strOutput;
    }

}

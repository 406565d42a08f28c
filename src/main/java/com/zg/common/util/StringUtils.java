/*
 * Static helpers for string validation, text normalisation, masking and number formatting and
 * parsing, all stateless apart from constant patterns. Validators mostly compile a regular
 * expression on each call and test either the whole string (matches) or any occurrence (find).
 * Some helpers build on others: lengthLimi and lengthLimiCompany measure with getHunheLength,
 * formatText chains stringFilter then toDBC, and the int, long and float parsers use isBlankStrict
 * to pick their default. Parsing goes through BigDecimal, so decimal and exponent forms are
 * accepted, and failures return the caller's default instead of throwing.
 */
package com.zg.common.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Used by isMatch as a whole-input match: scheme characters, then "://", then non-whitespace
     * to the end, so a URL embedded in a sentence does not match.
     */
    public static final String REGEX_URL = "[a-zA-z]+://[^\\s]*";

    // 如果CharSequence相等,返回true
    public static boolean equals(CharSequence left, CharSequence right) {
        // Same reference, including both null, counts as equal before any length check.
        if (left == right) return true;

        if (left == null || right == null) return false;

        final int length;

        if ((length = left.length()) != right.length()) {
            return false;
        }

        // Two Strings use String.equals; any other mix is compared char by char, so a String and a
        // StringBuilder holding the same chars are equal.
        if ((left instanceof String) && (right instanceof String)) {
            return left.equals(right);
        } else {
            for (int i = 0; i < length; i++) {
                if (left.charAt(i) != right.charAt(i)) {
                    return false;
                }
            }
        }

        return true;
    }


    public static boolean isURL(CharSequence str) {
        return isMatch(REGEX_URL, str);
    }

    public static boolean isMatch(String regex, CharSequence input) {
        // Null or empty input is rejected before the regex runs; Pattern.matches compiles the
        // pattern on every call.
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }

    private static final Pattern EMAIL = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

    public static boolean isCarCard(String cardNumber) {

        // One CJK ideograph, one uppercase letter, then 5 or 6 uppercase letters, digits or
        // underscores, so accepted strings are 7 or 8 chars long.
        Pattern p = Pattern.compile("^[\\u4e00-\\u9fa5]{1}[A-Z]{1}[A-Z_0-9]{5,6}$");
        Matcher m = p.matcher(cardNumber);
        return m.matches();
    }


    public static boolean checkPhoneNumber(String phoneNumber) {
        // The alternatives cover every second digit from 3 to 9, so this accepts exactly 11 digits
        // starting "13" to "19", e.g. "13812345678".
        Pattern p = Pattern.compile("^((13[0-9])|(14[0-9])|(15[0-9])|(17[0-9])|(18[0-9])|(16[0-9])|(19[0-9]))\\d{8}$");
        Matcher m = p.matcher(phoneNumber);
        return m.matches();
    }


    //是否有大写字母
    public static boolean isHaveUpperCase(String a) {
        String all = a;
        // With matches(), "." does not cross line terminators, so any line break in the input
        // makes this false even when an uppercase letter is present.
        Pattern p = Pattern.compile(".*[A-Z]+.*");
        Matcher m = p.matcher(all);
        return m.matches();
    }

    //是否有小写字母
    public static boolean isHaveLowerCase(String a) {
        String all = a;
        Pattern p = Pattern.compile(".*[a-z]+.*");
        Matcher m = p.matcher(all);
        return m.matches();
    }

    //是否包涵数字
    public static boolean isContainNumber(String company) {
        // find() succeeds on the first ASCII digit anywhere, line breaks included.
        Pattern p = Pattern.compile("[0-9]");
        Matcher m = p.matcher(company);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * 验证是否含有数字
     */

    public static boolean hasDigit(String content) {
        boolean flag = false;
        // Unlike isContainNumber, matches() with ".*" fails on any input containing a line break.
        Pattern p = Pattern.compile(".*\\d+.*");
        Matcher m = p.matcher(content);
        if (m.matches()) flag = true;
        return flag;
    }


    //是否包含特殊字符
    public static boolean isContainSpecialCharacters(String company) {
        // Mixes ASCII and full-width punctuation in one character class; find() returns true on
        // the first hit.
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(company);
        if (m.find()) {
            return true;
        }
        return false;
    }

    public static boolean checkPassword(String password) {
        // Accepts lengths 8 to 20 inclusive, with no check on which characters are used.
        if (!TextUtils.isEmpty(password) && password.length() > 7 && password.length() < 21) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean checkOldPassword(String password) {
        // Same as checkPassword but the lower bound is 6, so lengths 6 to 20.
        if (!TextUtils.isEmpty(password) && password.length() > 5 && password.length() < 21) {
            return true;
        } else {
            return false;
        }
    }


    public static boolean lengthLimiCompany(String str, int maxLenght, int minLenght) {
        if (getHunheLength(str) > maxLenght) {
            return false;
        } else if (getHunheLength(str) < minLenght) {
            return false;
        }

        // The length tests use the trimmed length, but this check sees the untrimmed string, so
        // surrounding spaces still make it fail.
        if (!isChinesesEng(str)) {
            return false;
        }
        return true;
    }

    /**
     * 判断银行卡名称
     */
    public static boolean isBankName(String name) {
        String all = name;
        // Only CJK ideographs in the range U+4E00 to U+9FA5; letters, digits and spaces all fail.
        Pattern p = Pattern.compile("^[\\u4E00-\\u9FA5]+$");
        Matcher m = p.matcher(all);
        return m.matches();
    }

    public static boolean isChinesesEng(String name) {
        String all = name;
        // Letters, basic CJK ideographs and ASCII or full-width parentheses only; digits and
        // spaces fail.
        Pattern p = Pattern.compile("^[a-zA-Z\\u4E00-\\u9FA5（）()]+$");
        Matcher m = p.matcher(all);
        return m.matches();
    }

    //限制字符串长度(去除首尾空格后)
    public static boolean lengthLimi(String text, int maxLenght, int minLenght) {
        if (getHunheLength(text) > maxLenght) {
            return false;
        } else if (getHunheLength(text) < minLenght) {
            return false;
        }
        return true;
    }

    //得到去除首尾空格后的字符串长度
    public static int getHunheLength(String value) {
        int valueLength = 0;
        if (!TextUtils.isEmpty(value)) {
            // Logs the untrimmed length under the tag "error" before measuring.
            Log.i("error", "//" + value.length() + "");
            // Null or empty gives 0; otherwise leading and trailing chars up to space are dropped,
            // e.g. "  ab " gives 2.
            valueLength = value.trim().length();
        }

        return valueLength;

    }

    private static boolean isChinese(char c) {
        // API 19 and above also accept CJK extensions C and D.
        if (Build.VERSION.SDK_INT > 18) {
            return isChinese19(c);
        } else {
            return isChinese18(c);
        }
    }

    private static boolean isChinese18(char c) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        if (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT) {
            return true;
        }
        return false;
    }

    @TargetApi(19)
    private static boolean isChinese19(char c) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        if (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_C
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_D
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT) {
            return true;
        }
        return false;
    }

    //格式化文本
    public static String formatText(String text) {
        String result = text;
        // Trimming happens in stringFilter before toDBC, so a leading full-width space is not
        // trimmed and ends up as an ASCII space.
        result = stringFilter(result);
        result = toDBC(result);
        return result;
    }

    // 全角转半角
    public static String toDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Full-width space U+3000 becomes an ASCII space.
            if (c[i] == 12288) {
                c[i] = (char) 32;

            } else if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);

            }
        }
        return new String(c);
    }

    //比较特殊文字替换
    public static String stringFilter(String str) {
        // Converts full-width brackets, exclamation mark, colon, comma and full stop to ASCII,
        // then removes 『』 and trims.
        str = str.replaceAll("【", "[").replaceAll("】", "]").replaceAll("！", "!").replaceAll("：", ":").replaceAll("，", ",").replaceAll("。", ".");
        String regEx = "[『』]"; // 清除掉特殊字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * 小数位不足两位时补零，多于两位时截取到小数点后三位
     */
    public static String changeDouble(double a) {
        String s = a + "";
        // Double-to-string uses exponent form for large or tiny values, e.g. 1.0E7, so BigDecimal
        // gives plain digits "10000000" instead.
        if (s.indexOf('E') != -1) {
            s = BigDecimal.valueOf(a).toPlainString();
        }
        int nb1 = s.indexOf('.');
        if (nb1 == -1) {
            // Whole numbers get ".00", e.g. "10000000.00".
            return s + ".00";
        }

        // One decimal is padded, e.g. 3.5 gives "3.50".
        if (s.length() == nb1 + 2) {
            return s + "0";
        }

        if (s.length() == nb1 + 3) {
            return s;
        }

        if (s.length() > nb1 + 3) {
            // Keeps three decimals by truncation, not rounding: 3.14159 gives "3.141".
            s = s.substring(0, nb1 + 3 + 1);
        }

        return s;
    }

    /// 减法
    public static double subtract(double a, double b) {
        // Going through Double.toString uses the shortest decimal form, so subtract(0.3, 0.1)
        // gives 0.2 rather than 0.19999999999999998.
        BigDecimal bd1 = new BigDecimal(Double.toString(a));
        BigDecimal bd2 = new BigDecimal(Double.toString(b));
        return bd1.subtract(bd2).doubleValue();
    }

    /**
     * null,空串,空格一律视为空
     * 判断字符串是否空,null,空格
     *
     * @param value 要判断的字符串
     */
    public static boolean isBlank(CharSequence value) {
        return value == null || value.toString().trim().length() == 0;
    }

    /**
     * 在isBlank基础上过滤"null","undefined"
     * 判断字符串是否空,null,空格,字符串"null",字符串"undefined"
     */
    public static boolean isBlankStrict(CharSequence value) {
        if (null == value) {
            return true;
        }

        String target = value.toString().trim();
        // After trimming, "null" and "undefined" in any case count as blank, as does an empty
        // string.
        if (target.length() == 0 || "null".equalsIgnoreCase(target) ||
                "undefined".equalsIgnoreCase(target)) {
            return true;
        }

        return false;
    }

    /**
     * 与isBlankStrict相反
     */
    public static boolean isNotBlankStrict(String value) {
        return !isBlankStrict(value);
    }

    /**
     * 纯数字
     */
    public static boolean isNumeric(String str) {
        // Only ASCII digits: "-1" and "1.5" fail, and empty is rejected by the explicit check
        // because "*" would match it.
        Pattern pattern = Pattern.compile("[0-9]*");
        // 先判断是否为空
        Matcher isNum;
        if (str != null && !"".equals(str)) {
            isNum = pattern.matcher(str);
            return isNum.matches();
        }
        return false;
    }

    /**
     * 准确的31.00 转化到31
     */
    public static String doubleTrans(double dbNum, int lenght) {
        try {
            // Whole values return integer text, e.g. 31.0 gives "31".
            if (Math.round(dbNum) - dbNum == 0) {
                return String.valueOf((long) dbNum);
            }
            if (lenght == 2) {
                DecimalFormat df = new DecimalFormat("#####0.00");
                // FLOOR rounds toward negative infinity: 3.14159 gives "3.14", -3.141 gives
                // "-3.15".
                df.setRoundingMode(RoundingMode.FLOOR);
                df.format(dbNum);
                return df.format(dbNum) + "";
            } else if (lenght == 3) {
                DecimalFormat df = new DecimalFormat("#####0.000");
                df.setRoundingMode(RoundingMode.FLOOR);
                df.format(dbNum);
                return df.format(dbNum) + "";
            }
        } catch (Exception e) {
            return "0.00";
        }

        // Any lenght other than 2 or 3 falls through to plain Double text.
        return String.valueOf(dbNum);
    }

    public static String hideCardNo(String cardNo) {
        String newCardNo = "";
        //判断字符串是否为null
        if (isBlank(cardNo)) {
            // Null or blank is returned as is, so null stays null.
            return cardNo;
        }
        //获取字符串长度
        int length = cardNo.length();
        //定义StringBuffer对象
        StringBuffer stringBuffer = new StringBuffer();
        //用for遍历字符串
        for (int i = 0; i < length; i++) {
            //除最后4位外都替换成*
            if (i >= 0 && i < length - 4) {
                stringBuffer.append("*");
            } else {
                //添加原字符
                stringBuffer.append(cardNo.charAt(i));
            }
        }
        newCardNo = stringBuffer.toString();
        return newCardNo;
    }

    // 中间替换为*
    public static String hideMiddle(String cardNo, int start, int end) {
        String newCardNo = "";
        //判断字符串是否为null
        if (isBlank(cardNo)) {
            return cardNo;
        }
        //获取字符串长度
        int length = cardNo.length();
        //定义StringBuffer对象
        StringBuffer stringBuffer = new StringBuffer();
        //用for遍历字符串
        for (int i = 0; i < length; i++) {
            //保留前start位和后end位，其余替换成*
            if (i >= start && i < length - end) {
                stringBuffer.append("*");
            } else {
                //添加原字符
                stringBuffer.append(cardNo.charAt(i));
            }
        }
        newCardNo = stringBuffer.toString();
        return newCardNo;
    }


    public static String arrayToString(List<String> array) {
        StringBuilder buffer = new StringBuilder();
        for (String item : array) {
            buffer.append(item);
            // Every item, the last included, is followed by a full-width comma: ["a","b"] gives
            // "a，b，"; an empty list gives "".
            buffer.append("，");
        }
        return buffer.toString();
    }

    public static String bankcarToString(List<String> array) {
        StringBuilder buffer = new StringBuilder();
        for (String item : array) {
            buffer.append(bankcarToDes(item));
            buffer.append("，");
        }
        return buffer.toString();
    }


    public static String bankcarToDes(String bankcar) {

        StringBuilder builder = new StringBuilder();
        if (!"".equals(bankcar) && bankcar != null && bankcar.length() > 4) {
            for (int i = 0; i < bankcar.length() - 4; i++) {
                builder.append("*");
            }
            String replaceStr = builder.toString();
            StringBuilder stringBuilder = new StringBuilder(bankcar);
            // Together with the check above, strings of 5 chars or fewer are returned unchanged,
            // so masking starts at 6 chars.
            if (TextUtils.isEmpty(stringBuilder) || stringBuilder.length() <= 5) return bankcar;
            else {
                // Replaces all but the last 4 chars with stars, e.g. "1234567890" gives
                // "******7890".
                stringBuilder = stringBuilder.replace(0, stringBuilder.length() - 4, replaceStr);
                return stringBuilder.toString();
            }

        } else {
            return bankcar;
        }
    }

    public static String phoneNumToDes(String phoneNum) {

        if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() > 7) {
            // Always inserts exactly four stars between the first 3 and last 4 chars, whatever is
            // dropped: "12345678" gives "123****5678".
            return phoneNum.substring(0, 3) + "****" + phoneNum.substring(phoneNum.length() - 4);
        } else {
            return phoneNum;
        }

    }

    public static int parseInt(CharSequence s) {
        return parseInt(s, 0);
    }

    public static int parseInt(CharSequence s, int defaultV) {
        if (isBlankStrict(s)) {
            return defaultV;
        }

        try {
            // BigDecimal accepts "12.9" (truncated to 12) and "1e3" (1000); intValue keeps only
            // the low 32 bits, so values beyond int range wrap instead of failing.
            return new BigDecimal(s.toString().trim()).intValue();
        } catch (Exception e) {
        }

        return defaultV;
    }

    public static long parseLong(CharSequence s) {
        return parseLong(s, 0L);
    }

    public static long parseLong(CharSequence s, long defaultV) {
        if (isBlankStrict(s)) {
            return defaultV;
        }

        try {
            // Same lenient parsing as parseInt, with longValue truncating decimals.
            return new BigDecimal(s.toString().trim()).longValue();
        } catch (Exception e) {
        }

        return defaultV;
    }

    public static float parseFloat(CharSequence s, float defaultV) {
        if (isBlankStrict(s)) {
            return defaultV;
        }

        try {
            return new BigDecimal(s.toString().trim()).floatValue();
        } catch (Exception e) {
        }

        return defaultV;
    }

    public static double parseDouble(CharSequence strDouble, double defaultV, int scale) {
        // Unlike the other parsers, this skips isBlankStrict and does not trim, so " 1.5" or
        // "null" fails parsing, is passed to ExceptionUtils.record, and yields defaultV.
        if (strDouble == null) return defaultV;
        try {
            // Rounds HALF_UP to scale decimals before converting, e.g. "2.345" with scale 2 gives
            // 2.35.
            return new BigDecimal(strDouble.toString()).setScale(scale,
                    BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (Exception e) {
            ExceptionUtils.record(e);
        }

        return defaultV;
    }


    public static double parseDouble(CharSequence strDouble, double defaultV) {
        return parseDouble(strDouble, defaultV, 2);
    }


    public static double parseDouble(CharSequence strDouble) {
        return parseDouble(strDouble, 0.0D);
    }

    /**
     * Boolean直接返回，字符串"true"、"1"、"yes"视为true
     */
    public static boolean parseBoolean(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof Boolean)
            return (Boolean) obj;

        String result = obj.toString().trim();

        // Boolean.parseBoolean ignores case, so "TRUE", "1" and "Yes" are true, while "Y" is
        // false.
        return Boolean.parseBoolean(result) || "1".equals(result) || "yes".equalsIgnoreCase(result);
    }

    public static String nullStrToEmpty(String str) {
        return (str == null ? "" : str);
    }
}

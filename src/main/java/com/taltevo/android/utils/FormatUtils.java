/*
 * Turns numbers into display strings. A double is rounded to at most one fraction digit, and an
 * int is padded with leading zeros to two or three digits; the month form reuses the two-digit
 * pad.
 */
package com.taltevo.android.utils;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 数字的显示格式。
 */
public class FormatUtils {

    /** 最多一位小数，去掉末尾的 0：1.0 为 "1"，1.25 为 "1.3"。 */
    public static String getFormatNum1(double num) {
        // The 0.# pattern keeps at most one fraction digit and drops it when it is zero, rounding
        // in the formatter's default half-even mode; the decimal separator comes from the default
        // locale.
        return new DecimalFormat("0.#").format(num);
    }

    /** 两位，不足补 0：9 为 "09"。 */
    public static String getFormatNum2(int num) {
        // Locale.US keeps the digits ASCII. The width is only a minimum, so 123 stays "123" and -5
        // stays "-5", since the sign counts toward the width.
        return String.format(Locale.US, "%02d", num);
    }

    /** 三位，不足补 0：99 为 "099"。 */
    public static String getFormatNum3(int num) {
        return String.format(Locale.US, "%03d", num);
    }

    /** 月份两位：1 为 "01"。 */
    public static String getFormatMonth(int month) {
        return getFormatNum2(month);
    }
}

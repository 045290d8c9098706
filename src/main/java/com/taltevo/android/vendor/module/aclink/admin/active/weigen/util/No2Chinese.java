/*
 * Spells a non-negative int in Chinese numerals. Each digit is first mapped through cnNumbers,
 * then a unit from series is inserted after each digit by its place from the right, and regex
 * rewrites finally collapse the zeros.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen.util;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class No2Chinese {

    public static final No2Chinese.Companion Companion = new No2Chinese.Companion((DefaultConstructorMarker)null);
    public static final String[] cnNumbers = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    public static final String[] series = new String[]{"", "十", "百", "千", "万", "十", "百", "千", "亿"};

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        
        /**
         * num needs at most nine digits, the length of series; a minus sign from a negative num
         * would reach parseInt as a digit.
         */
        public final String getCnStr(int num) {
            String s = String.valueOf(num);
            StringBuilder sb = new StringBuilder();
            int duplicateTimes = 0;
            int pos = 0;

            for (int length = s.length(); pos < length; ++pos) {
                String index = String.valueOf(s.charAt(pos));
                sb.append(cnNumbers[Integer.parseInt(index)]);
                Intrinsics.checkExpressionValueIsNotNull(sb, "sb.append(cnNumbers[Integer.parseInt(index)])");
            }

            String fix = sb.toString();
            Intrinsics.checkExpressionValueIsNotNull(fix, "sb.toString()");
            int j = fix.length();

            // Insert the unit characters behind each digit, walking from the last digit to the first
            while (j >= 1) {
                // Inserting from the end keeps the lower indices valid, since each digit is one
                // char: 105 goes from 一零五 to 一零十五 to 一百零十五.
                sb = sb.insert(j, series[duplicateTimes++]);
                Intrinsics.checkExpressionValueIsNotNull(sb, "sb.insert(j, series[i++])");
                --j;
            }

            fix = sb.toString();
            Intrinsics.checkExpressionValueIsNotNull(fix, "sb.toString()");
            // Zeros lose their unit, runs of zeros merge, zeros before 万 or 亿 vanish, and a
            // trailing zero is dropped. So 105 ends as 一百零五 and 10 as 一十, while 0 stays 零 because
            // no char precedes it.
            fix = fix.replaceAll("零[十百千]", "零").replaceAll("零+", "零").replaceAll("零([万亿])", "$1")
                    .replace("亿万", "亿零").replaceAll("零+", "零").replaceAll("(.)零$", "$1");
            return fix;
        }
    }
}

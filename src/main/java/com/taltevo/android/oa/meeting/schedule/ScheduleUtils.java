/*
 * Static helpers for schedule cells and labels. It builds and parses "index,column" string keys,
 * and shortens a label with a trailing "..." so it fits a pixel width measured with a Paint.
 */
package com.taltevo.android.oa.meeting.schedule;

import android.graphics.Paint;

/**
 * 工具类
 */

public class ScheduleUtils {

    /**
     * Joins the two numbers with a comma, so generateKey(3, 5) gives "3,5". index and cloumn below
     * split such keys at the last comma.
     */
    public static String generateKey(int index, int column) {
        StringBuilder key = new StringBuilder(32);
        key.append(index).append(",").append(column);
        return key.toString();
    }

    public static int index(String key) {
        int index = 0;
        if (key != null) {
            // Parses the text before the last comma, so "3,5" gives 3. A null key gives 0. A key
            // with no comma makes lastIndexOf return -1, and substring then throws.
            index = Integer.valueOf(key.substring(0, key.lastIndexOf(",")));
        }
        return index;
    }

    public static int cloumn(String key) {
        int cloumn = 0;
        if (key != null) {
            // Parses the text after the last comma, so "3,5" gives 5. A null key gives 0.
            cloumn = Integer.valueOf(key.substring(key.lastIndexOf(",") + 1, key.length()));
        }
        return cloumn;
    }

    public static String dynamicTextByWidth(String text, float showWidth, Paint paint) {
        if (paint.measureText(text) <= showWidth) {
            return text;
        }
        // The loop adds characters one at a time as long as the kept prefix plus the next
        // character plus "..." still fits showWidth. If not even one character fits, the result is
        // just "...".
        String strOut = "";//记录当前已添加的字符
        for (char each : text.toCharArray()) {
            String newStr = strOut + each + "...";  //加上当前字符
            float newWidth = paint.measureText(newStr); //计算当前的长度
            if (newWidth > showWidth) {
                break;//超出了长度 退出
            }
            strOut += each;
        }
        text = strOut + "...";
        return text;
    }


}

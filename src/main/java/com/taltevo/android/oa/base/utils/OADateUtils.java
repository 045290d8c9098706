/*
 * Relative time text for OA screens, delegated entirely to DateHelper.
 */
package com.taltevo.android.oa.base.utils;

import com.taltevo.android.oa.meeting.utils.DateHelper;

/**
 * OA模块通用日期格式化
 */
public class OADateUtils {

    /**
     * 相对当前时间的描述：刚刚、x分钟前、昨天 HH:mm ...
     */
    public static String formatTime(long time) {
        return DateHelper.formatTime2String(time);
    }
}

/*
 * Formats work report times for display: one form relative to now through DateHelper, and one as
 * an absolute date and minute.
 */
package com.taltevo.android.oa.workreport.utils;

import com.taltevo.android.oa.meeting.utils.DateHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WorkReportDateUtil {

    /**
     * 相对当前时间的描述：刚刚、x分钟前、昨天 HH:mm ...
     */
    public static String formatTime(long time) {
        return DateHelper.formatTime2String(time);
    }

    /**
     * 例：2019年3月5日 09:30
     */
    public static String formatYYYYMDHHMM(long time) {
        // Creates a formatter per call, so no SimpleDateFormat state is shared between callers;
        // e.g. 09:05 on 5 March 2019 gives 2019年3月5日 09:05.
        return new SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.CHINA).format(new Date(time));
    }
}

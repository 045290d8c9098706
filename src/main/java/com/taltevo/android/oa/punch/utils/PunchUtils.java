/*
 * Turns attendance punch data into display text: status and approval codes become fixed Chinese
 * labels, punch timestamps and day offsets become "HH:mm" strings, and "昨日 " or "次日 " prefixes
 * mark a time that falls on the day before or after a reference day. It also holds one router
 * entry that opens the location or Wi-Fi upload screen. Most of the time helpers build on
 * getHHMMByMillisecond and getHour/getMinute. HHMM_FORMAT is one static formatter that
 * getHHMMByTimestamp and getPreHHMMByTimestamp share. No other state is kept between calls.
 */
package com.taltevo.android.oa.punch.utils;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.oa.punch.fragment.UploadLocateInfoFragment;
import com.taltevo.android.oa.punch.fragment.UploadWifiInfoFragment;
import com.taltevo.rest.approval.ApprovalType;
import com.taltevo.rest.techpark.punch.ApprovalStatus;
import com.taltevo.rest.techpark.punch.PunchIntevalLogDTO;
import com.taltevo.rest.techpark.punch.PunchLogDTO;
import com.taltevo.rest.techpark.punch.PunchStatus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PunchUtils {
    /**
     * Worked value: 24 * 60 * 60 * 1000 = 86,400,000 ms. getHHMMByMillisecond uses it to wrap an
     * offset back into a single day.
     */
    private static final long DAY_MILLISECOND = 24 * 60 * 60 * 1000;
    private static final long HOUR_MILLISECOND = 60 * 60 * 1000;
    private static final long MINUTE_MILLISECOND = 60 * 1000;
    private static final long SECOND_MILLISECOND = 1000;
    /**
     * Formats in the device's default time zone. The CHINA locale fixes the digit and symbol
     * style, not the zone.
     */
    private final static SimpleDateFormat HHMM_FORMAT = new SimpleDateFormat("HH:mm", Locale.CHINA);

    /**
     * Router entry for the punch tool page. The "type" byte picks the screen, and the whole
     * Bundle, including "token", is passed on to it unchanged.
     */
    @Router(value = {"attendance/punchClockTool"}, byteParams = {"type"}, stringParams = {"token"})
    public static void actionpunchClockTool(Context context, Bundle args) {
        // A missing "type" defaults to 0, so it opens the location upload screen. Any other value,
        // not just 1, opens the Wi-Fi upload screen.
        byte type = args.getByte("type", (byte) 0);
        if (type == 0) {
            FragmentLaunch.launch(context, UploadLocateInfoFragment.class.getName(), args);
        } else {
            FragmentLaunch.launch(context, UploadWifiInfoFragment.class.getName(), args);
        }
    }

    /**
     * A null status counts as not normal and returns false, so it never throws.
     */
    public static boolean isPunchNormal(Byte status) {
        return (status != null && status == PunchStatus.NORMAL.getCode());
    }

    /**
     * Returns an empty string for any code not listed. FORGOT_ON_DUTY and FORGOT_OFF_DUTY share
     * the same "missing punch" label.
     */
    public static String getPunchStatus(Byte status) {
        String temp = "";
        if (status == PunchStatus.NORMAL.getCode()) {
            temp = "正常";
        } else if (status == PunchStatus.BELATE.getCode()) {
            temp = "迟到";
        } else if (status == PunchStatus.LEAVEEARLY.getCode()) {
            temp = "早退";
        } else if (status == PunchStatus.UNPUNCH.getCode()) {
            temp = "旷工";
        } else if (status == PunchStatus.BLANDLE.getCode()) {
            temp = "迟到且早退";
        } else if (status == PunchStatus.FORGOT_ON_DUTY.getCode() || status == PunchStatus.FORGOT_OFF_DUTY.getCode()) {
            temp = "缺卡";
        } else if (status == PunchStatus.RESIGNED.getCode()) {
            temp = "已离职";
        } else if (status == PunchStatus.NONENTRY.getCode()) {
            temp = "未入职";
        } else if (status == PunchStatus.NOTWORKDAY.getCode()) {
            temp = "休息";
        } else if (status == PunchStatus.BELATE_AND_FORGOT.getCode()) {
            temp = "迟到且缺卡";
        }
        return temp;
    }

    /**
     * Uses the punch-package ApprovalStatus, which adds leave, outwork and overtime labels
     * (full-day and half-day) to the punch results. Unknown codes give an empty string.
     */
    public static String getPunchApprovalStatus(Byte approvalStatus) {
        String temp = "";
        if (approvalStatus == ApprovalStatus.NORMAL.getCode()) {
            temp = "正常";
        } else if (approvalStatus == ApprovalStatus.BELATE.getCode()) {
            temp = "迟到";
        } else if (approvalStatus == ApprovalStatus.LEAVEEARLY.getCode()) {
            temp = "早退";
        } else if (approvalStatus == ApprovalStatus.UNPUNCH.getCode()) {
            temp = "旷工";
        } else if (approvalStatus == ApprovalStatus.BLANDLE.getCode()) {
            temp = "迟到且早退";
        } else if (approvalStatus == ApprovalStatus.ABSENCE.getCode()) {
            temp = "事假";
        } else if (approvalStatus == ApprovalStatus.SICK.getCode()) {
            temp = "病假";
        } else if (approvalStatus == ApprovalStatus.EXCHANGE.getCode()) {
            temp = "调休";
        } else if (approvalStatus == ApprovalStatus.OUTWORK.getCode()) {
            temp = "公出";
        } else if (approvalStatus == ApprovalStatus.OVERTIME.getCode()) {
            temp = "加班";
        } else if (approvalStatus == ApprovalStatus.HALFSICK.getCode()) {
            temp = "半天病假";
        } else if (approvalStatus == ApprovalStatus.HALFABSENCE.getCode()) {
            temp = "半天事假";
        } else if (approvalStatus == ApprovalStatus.HALFEXCHANGE.getCode()) {
            temp = "半天调休";
        } else if (approvalStatus == ApprovalStatus.HALFOUTWORK.getCode()) {
            temp = "半天公出";
        }
        return temp;
    }

    /**
     * Refers to the approval-workflow ApprovalStatus by its full name, because the imported
     * ApprovalStatus is a different punch-result enum. A null or unmatched code gives an empty
     * string.
     */
    public static String getApprovalStatus(Byte approvalStatus) {
        String temp = "";
        if (approvalStatus != null) {
            if (approvalStatus == com.taltevo.rest.approval.ApprovalStatus.WAITING_FOR_APPROVING.getCode()) {
                temp = "待审批";
            } else if (approvalStatus == com.taltevo.rest.approval.ApprovalStatus.AGREEMENT.getCode()) {
                temp = "通过";
            } else if (approvalStatus == com.taltevo.rest.approval.ApprovalStatus.REJECTION.getCode()) {
                temp = "驳回";
            }
        }
        return temp;
    }

    /**
     * Needs at least two punch logs, since entries 0 and 1 are read directly. Output is
     * "first/second", whichever one time is non-zero, or the "none" resource when both are null or
     * 0.
     */
    public static String formatPunchRecord(Context context, PunchIntevalLogDTO punchIntevalLogDTO) {
        // "kk" is the 1–24 hour field, so a punch at midnight prints as 24:00, not 00:00.
        SimpleDateFormat sdf = new SimpleDateFormat("kk:mm", Locale.CHINA);
        List<PunchLogDTO> plogs = punchIntevalLogDTO.getPunchLogs();
        Long punchTime = plogs.get(0).getPunchTime();
        Long punchTime2 = plogs.get(1).getPunchTime();

        Calendar calendar = Calendar.getInstance();
        StringBuilder sb = new StringBuilder();
        if (punchTime != null && punchTime != 0) {
            calendar.setTimeInMillis(punchTime);
            sb.append(sdf.format(calendar.getTime()));
        }
        // The slash is added only when both times are present, so a single time never gets a stray
        // separator.
        if (sb.length() != 0 && punchTime2 != null && punchTime2 != 0) {
            sb.append("/");
        }
        if (punchTime2 != null && punchTime2 != 0) {
            calendar.setTimeInMillis(punchTime2);
            sb.append(sdf.format(calendar.getTime()));
        }
        if (sb.length() == 0) {
            sb.append(context.getString(R.string.none));
        }
        return sb.toString();
    }

    /**
     * Left-pads to two digits: 5 gives "05" and 12 gives "12". Negative values also get a leading
     * "0".
     */
    public static String formatTime(int value) {
        String time = "";
        if (value > 9) {
            time += value;
        } else {
            time = "0" + value;
        }
        return time;
    }


    /**
     * A null code, or one that ApprovalType.fromCode does not recognise, fills the dialog template
     * with an empty string.
     */
    public static String getCancelApplyMessageByApprovalType(Context context, Byte approvalType) {
        String msg;
        if (approvalType == null) {
            msg = context.getString(R.string.punch_dialog_cancel_apply, "");
            return msg;
        }

        ApprovalType type = ApprovalType.fromCode(approvalType);
        if (type == null) {
            msg = context.getString(R.string.punch_dialog_cancel_apply, "");
            return msg;
        }

        switch (type) {
            case OVERTIME:
                msg = context.getString(R.string.punch_dialog_cancel_apply, context.getString(R.string.punch_asking_for_overwork));
                break;
            // Every approval type other than OVERTIME, not only leave requests, uses the leave
            // wording.
            default:
                msg = context.getString(R.string.punch_dialog_cancel_apply, context.getString(R.string.punch_asking_for_leaves));
        }
        return msg;
    }


    public static String getHHMMByTimestamp(long timestamp) {
        return HHMM_FORMAT.format(new Date(timestamp));
    }

    /**
     * Compares the calendar days of the two timestamps, not their times. If the reference day is
     * later, the result is prefixed with "昨日 "; if it is earlier, with "次日 ". On the same day
     * there is no prefix, followed by the segment's HH:mm.
     */
    public static String getPreHHMMByTimestamp(long nearStartTimeLong, long segStartTimeLong) {
        StringBuilder sb = new StringBuilder();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(nearStartTimeLong);
        int nearStartYear = calendar.get(Calendar.YEAR);
        int nearStartMonth = calendar.get(Calendar.MONTH);
        int nearStartDay = calendar.get(Calendar.DAY_OF_MONTH);
        // The deprecated Date(year, month, day) constructor builds local midnight of that day,
        // which strips the time of day before the comparison.
        Date nearStartDate = new Date(nearStartYear - 1900, nearStartMonth, nearStartDay);
        long nearStartTimeMillis = nearStartDate.getTime();

        calendar.setTimeInMillis(segStartTimeLong);
        int segStartYear = calendar.get(Calendar.YEAR);
        int segStartMonth = calendar.get(Calendar.MONTH);
        int segStartDay = calendar.get(Calendar.DAY_OF_MONTH);
        Date segStartDate = new Date(segStartYear - 1900, segStartMonth, segStartDay);
        long segStartTimeMillis = segStartDate.getTime();

        if (nearStartTimeMillis > segStartTimeMillis) {
            sb.append("昨日 ");
        } else if (nearStartTimeMillis < segStartTimeMillis) {
            sb.append("次日 ");
        }
        sb.append(getHHMMByTimestamp(segStartTimeLong));
        return sb.toString();
    }

    public static long getHour(long ms) {
        return ms / HOUR_MILLISECOND;
    }

    public static long getMinute(long ms) {
        return ms / MINUTE_MILLISECOND % 60;
    }

    public static long getSecond(long ms) {
        return (ms / SECOND_MILLISECOND) % 60 % 60;
    }

    /**
     * Treats the input as an offset from the start of a day. Example: 27,900,000 ms is 7 h 45 min,
     * giving "07:45". 90,000,000 ms first wraps to 3,600,000 and gives "01:00".
     */
    public static String getHHMMByMillisecond(long mSecond) {
        mSecond = mSecond % DAY_MILLISECOND;
        StringBuilder sb = new StringBuilder();
        long hour = getHour(mSecond);
        if (hour < 10) {
            sb.append(0).append(hour);
        } else {
            sb.append(hour);
        }

        sb.append(":");

        long minute = getMinute(mSecond);
        if (minute < 10) {
            sb.append(0).append(minute);
        } else {
            sb.append(minute);
        }
        return sb.toString();
    }

    /**
     * Any offset of at least one full day, for example 86,400,000 ms or more, gives "次日 ".
     * Anything smaller gives an empty string.
     */
    public static String getTomorrow(long nowBeginTimeLong) {
        StringBuilder sb = new StringBuilder();
        if (nowBeginTimeLong / (24 * 60 * 60 * 1000) > 0) {
            sb.append("次日 ");
        }
        return sb.toString();
    }

    public static String getPreHHMMByMillisecond(long mSacond) {
        return getTomorrow(mSacond) + getHHMMByMillisecond(mSacond);
    }

    public static String getPreHHMMByMillisecond(long segStartTimeLong, long mSecond) {
        return getPreByMillisecond(segStartTimeLong, mSecond) + getHHMMByMillisecond(mSecond);
    }

    /**
     * Compares today's date with the segment's start date. If the segment started on an earlier
     * day and the offset is under one day, the prefix is "昨日 ". If the segment starts on a later
     * day, the prefix is always "次日 ". On the same day, "次日 " appears only when the offset reaches
     * a full day. Example: same day with mSecond 90,000,000 gives "次日 ", and with
     * getHHMMByMillisecond this becomes "次日 01:00".
     */
    public static String getPreByMillisecond(long segStartTimeLong, long mSecond) {
        StringBuilder sb = new StringBuilder();
        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance() starts at the current time, so this part reads today's date
        // before the calendar is reused for the segment start.
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH);
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
        Date nowDate = new Date(nowYear - 1900, nowMonth, nowDay);
        long nowDateMillis = nowDate.getTime();

        calendar.setTimeInMillis(segStartTimeLong);
        int segStartYear = calendar.get(Calendar.YEAR);
        int segStartMonth = calendar.get(Calendar.MONTH);
        int segStartDay = calendar.get(Calendar.DAY_OF_MONTH);
        Date segStartDate = new Date(segStartYear - 1900, segStartMonth, segStartDay);
        long segStartDateMillis = segStartDate.getTime();

        long nowBeginTimeLong = mSecond;
        if (nowDateMillis > segStartDateMillis) {
            if (nowBeginTimeLong / (24 * 60 * 60 * 1000) == 0) {
                sb.append("昨日 ");
            }
        } else if (nowDateMillis < segStartDateMillis) {
            sb.append("次日 ");
        } else {
            if (nowBeginTimeLong / (24 * 60 * 60 * 1000) > 0) {
                sb.append("次日 ");
            }
        }
        return sb.toString();
    }
}

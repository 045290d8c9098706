package com.taltevo.android.vendor.modual.resourcereservation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.reservation.RecordUpdateEvent;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.oa.meeting.schedule.model.ScheduleEvent;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.OrganizationHelper;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.organization.OrganizationMemberStatus;
import com.taltevo.rest.rentalv2.AmorpmFlag;
import com.taltevo.rest.rentalv2.AttachmentDTO;
import com.taltevo.rest.rentalv2.BillAttachmentDTO;
import com.taltevo.rest.rentalv2.RentalBillDTO;
import com.taltevo.rest.rentalv2.RentalSiteRulesDTO;
import com.taltevo.rest.rentalv2.RentalType;
import com.taltevo.rest.rentalv2.SiteRuleStatus;
import com.taltevo.rest.rentalv2.admin.TimeIntervalDTO;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 预约/租赁工具类
 */

public class RentalUtils {

    private static final String TAG = RentalUtils.class.getSimpleName();

    private static final String HH_MM_FORMAT_STRING = "HH:mm";

    private static final String MM_DD_FORMAT_STRING = "MM月dd日";

    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");

    /**
     * A null status or exclusive flag yields DISABLE. OPEN maps to IDLE, and CLOSE maps to
     * CONFLICT only when the exclusive flag is 1. Every other case stays DISABLE.
     */
    private static ScheduleEvent.Status getStatus(Activity context, Byte status, Byte exclusiveFlag) {
        ScheduleEvent.Status s = ScheduleEvent.Status.DISABLE;
        if (status == null || exclusiveFlag == null) {
            return s;
        }

        if (status.byteValue() == SiteRuleStatus.OPEN.getCode()) {
            s = ScheduleEvent.Status.IDLE;
        } else if (status.byteValue() == SiteRuleStatus.CLOSE.getCode()) {
            if (exclusiveFlag.byteValue() == 1) {
                s = ScheduleEvent.Status.CONFLICT;
            }
        }

        return s;
    }

    public static ScheduleEvent generateScheduleEvent(Activity context, RentalSiteRulesDTO item, boolean chargeFlag, Byte siteCounts, String customObject, Byte startTimeCompareFlag) {
        // The whole rule is kept as JSON inside the event so the tapped cell can be turned back
        // into its DTO.
        return new ScheduleEvent(item.getId(), getStatus(context, item.getStatus(), item.getExclusiveFlag()), geRentalSiteRuleDisplay(context, item, chargeFlag, siteCounts,startTimeCompareFlag), GsonHelper.toJson(item), customObject);
    }


    public static String generateAmPmDescription(Byte amorpm, List<TimeIntervalDTO> amPms) {

        // Names configured per interval take priority over the built-in labels. When configured
        // intervals exist but none matches, the result is "" rather than the default 上午/下午/晚上.
        if(CollectionUtils.isNotEmpty(amPms)) {
            if (amorpm != null) {
                for (TimeIntervalDTO amPm : amPms) {
                    if (amPm.getAmorpm() != null && amPm.getAmorpm().equals(amorpm)) {
                        if (!Utils.isNullString(amPm.getName())) {
                            return amPm.getName();
                        }
                    }
                }
            }
        }else{
            if(amorpm != null) {
                switch (AmorpmFlag.fromCode(amorpm)){
                    case AM:
                        return "上午";
                    case PM:
                        return "下午";
                    case NIGHT:
                        return "晚上";
                    default:
                        break;
                }
            }
        }

        return "";

    }

    public static String generateAmPmKey(String ruleDate, String amPmDescriptioin) {
        StringBuilder stringBuilder = new StringBuilder(8);
        stringBuilder.append(ruleDate);
        // Produces "ruleDate amPm", for example "2月3日 上午". The result is used as a lookup key, so
        // the single space separator matters.
        stringBuilder.append(" ").append(amPmDescriptioin);

        return stringBuilder.toString();
    }

    public static String generateDuration(String beginTime, String endTime) {
        int count = 3;
        StringBuilder stringBuilder = new StringBuilder(count);
        stringBuilder.append(beginTime);
        stringBuilder.append("~").append(endTime);

        return stringBuilder.toString();
    }

    public static String[] generateHourArray(Long beginTime, Long endTime, Double timeStep) {
        String[] durationStrings;
        if (beginTime == null || endTime == null || timeStep == null) {
            durationStrings = new String[0];
        } else {
            List<String> durations = new ArrayList<>();
            //TODO:是否需要考虑引入小时，但在24点之前无法整除时
            Double minuteStep = timeStep * 60;

            Calendar beginTimeCalendar = Calendar.getInstance();
            beginTimeCalendar.setTimeInMillis(beginTime);
            Calendar endTimeCalendar = (Calendar) beginTimeCalendar.clone();
            endTimeCalendar.add(Calendar.MINUTE, minuteStep.intValue());

            // A slot is emitted only if it ends on or before endTime. For 08:00 to 10:00 with a
            // step of 0.5 this gives four slots, from "08:00~08:30" to "09:30~10:00". A remainder
            // shorter than one step is dropped.
            while (beginTimeCalendar.getTimeInMillis() < endTime && endTimeCalendar.getTimeInMillis() <= endTime) {
                String durationString = RentalUtils.generateDuration(new SimpleDateFormat(HH_MM_FORMAT_STRING, Locale.CHINA).format(beginTimeCalendar.getTimeInMillis()), new SimpleDateFormat(HH_MM_FORMAT_STRING, Locale.CHINA).format(endTimeCalendar.getTimeInMillis()));
                durations.add(durationString);

                beginTimeCalendar.setTimeInMillis(endTimeCalendar.getTimeInMillis());
                endTimeCalendar.add(Calendar.MINUTE, minuteStep.intValue());
            }

            durationStrings = new String[durations.size()];
            durations.toArray(durationStrings);
        }

        return durationStrings;
    }

    /**
     * 生成从给定日期到该周周日的日期区间，方便拿去按周预定
     */
    public static String generateWeekDuration(Long beginTime) {
        StringBuilder stringBuilder = new StringBuilder(13);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(beginTime);
        stringBuilder.append(new SimpleDateFormat(MM_DD_FORMAT_STRING, Locale.CHINA).format(calendar.getTime())).append("-");
        // Adds the days left until Sunday. For a Wednesday (DAY_OF_WEEK 4) the offset is 3, so the
        // range runs Wednesday to Sunday.
        int offset = getCount(calendar);
        calendar.add(Calendar.DATE, offset);
        String beginDate = new SimpleDateFormat(MM_DD_FORMAT_STRING, Locale.CHINA).format(calendar.getTime());
        stringBuilder.append(beginDate);
        return stringBuilder.toString();
    }

    /**
     * 生成按周预定每周的周一到周日的时间段
     */
    public static String[] generateWeekArray(Calendar calendar) {
        List<String> weeks = new ArrayList<>();
        List<String> weekDate = new ArrayList<>();
        // Walks forward from day 1 until DAY_OF_WEEK is 2 (Monday), so the first week listed
        // starts on the month's first Monday. This also mutates the Calendar the caller passed in.
        calendar.set(Calendar.DATE, 1);
        int i = 1;
        while (calendar.get(Calendar.DAY_OF_WEEK) != 2) {
            calendar.set(Calendar.DATE, i);
            i++;
        }
        weeks.add(new SimpleDateFormat(MM_DD_FORMAT_STRING, Locale.CHINA).format(calendar.getTime()));
        int offset = getCount(calendar);
        calendar.add(Calendar.DATE, offset);
        String beginDate = new SimpleDateFormat(MM_DD_FORMAT_STRING, Locale.CHINA).format(calendar.getTime());
        weeks.add(beginDate);

        Calendar tempCalendar = (Calendar) calendar.clone();
        tempCalendar.add(Calendar.DATE, 1);
        while (calendar.get(Calendar.DATE) != calendar.getActualMaximum(Calendar.DAY_OF_MONTH) && calendar.get(Calendar.MONTH) == tempCalendar.get(Calendar.MONTH)) {
            String startDateString = new SimpleDateFormat(MM_DD_FORMAT_STRING, Locale.CHINA).format(tempCalendar.getTime());
            weeks.add(startDateString);

            int endDate = getCount(tempCalendar);
            tempCalendar.add(Calendar.DATE, endDate);
            String endDateString = new SimpleDateFormat(MM_DD_FORMAT_STRING, Locale.CHINA).format(tempCalendar.getTime());
            weeks.add(endDateString);

            tempCalendar.add(Calendar.DATE, 1);
        }

        // The list holds start and end strings in pairs, and each pair is joined as "start-end".
        for (int j = 0, length = weeks.size() - 1; j < length; j = j + 2) {
            weekDate.add(weeks.get(j) + "-" + weeks.get(j + 1));
        }

        return weekDate.toArray(new String[weekDate.size() / 2]);

    }

    /**
     * Returns the number of days from the given day to the coming Sunday: Monday (2) gives 6,
     * Saturday (7) gives 1, Sunday (1) gives 0.
     */
    private static int getCount(Calendar calendar) {
        int offset;
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == 1) {
            offset = 7;
        } else if (dayOfWeek == 0) {
            offset = 6;
        } else {
            offset = dayOfWeek - 1;
        }
        offset = 7 - offset;
        return offset;
    }

    public static String[] generateHourArray(List<Long> beginTimes) {
        String[] durationStrings = new String[]{};

        if (CollectionUtils.isEmpty(beginTimes)) {
            return durationStrings;
        }

        List<String> beginTimeStrings = new ArrayList<>(beginTimes.size());
        for (Long beginTime : beginTimes) {
            beginTimeStrings.add(new SimpleDateFormat(HH_MM_FORMAT_STRING, Locale.CHINA).format(beginTime));
        }

        // N begin times give N-1 slots, each running from one time to the next. A single time
        // gives an empty array.
        List<String> durations = new ArrayList<>(beginTimeStrings.size() - 1);
        for (int i = 0, j = beginTimeStrings.size() - 1; i < j; i++) {
            String timeDuration = generateDuration(beginTimeStrings.get(i), beginTimeStrings.get(i + 1));
            durations.add(timeDuration);
        }

        durationStrings = new String[durations.size()];
        durations.toArray(durationStrings);

        return durationStrings;
    }

    /**
     * 上午、下午、晚上的分界点
     */
    public static String[] generateSeparateDayPath(byte rentalType) {
        Context taltevoApp = TaltevoApp.getContext();
        // Only HALFDAY drops the night section. Every other rental type gets the array that
        // includes night.
        switch (RentalType.fromCode(rentalType)) {
            case HALFDAY:
                return taltevoApp.getResources().getStringArray(R.array.day_without_night);
            default:
                return taltevoApp.getResources().getStringArray(R.array.day_with_night);
        }
    }


    /**
     * 判断起始时间是否不早于结束时间
     */
    public static boolean isHourTimeBigger(RentalSiteRulesDTO beginRuleDto, RentalSiteRulesDTO endRuleDto) {
        boolean isBigger = false;
        if (beginRuleDto == null || endRuleDto == null) {
            return isBigger;
        }
        Long startTime = beginRuleDto.getBeginTime();
        Long endTime = endRuleDto.getEndTime();
        // Compares the start of the first rule with the end of the second. Equal values count as
        // bigger, because an empty span is not allowed.
        if (startTime != null && endTime != null && startTime >= endTime) {
            isBigger = true;
        }
        return isBigger;
    }

    public static boolean isDayBigger(RentalSiteRulesDTO beginRuleDto, RentalSiteRulesDTO endRuleDto) {
        boolean isBigger = false;
        if (beginRuleDto == null || endRuleDto == null) {
            return isBigger;
        }
        Long startDate = beginRuleDto.getRuleDate();
        Long endDate = endRuleDto.getRuleDate();
        // Uses a strict comparison, so the same day is allowed.
        if (startDate != null && endDate != null && startDate > endDate) {
            isBigger = true;
        }
        return isBigger;
    }

    /**
     * 判断起始半天时段是否晚于结束半天时段
     */
    public static boolean isHalfDayTimeBigger(RentalSiteRulesDTO beginRuleDto, RentalSiteRulesDTO endRuleDto) {
        if (beginRuleDto == null || endRuleDto == null) {
            return false;
        }
        if (beginRuleDto.getRuleDate() != null && endRuleDto.getRuleDate() != null && beginRuleDto.getRuleDate() > endRuleDto.getRuleDate()) {
            return true;
        }

        if (beginRuleDto.getRuleDate() != null && endRuleDto.getRuleDate() != null && beginRuleDto.getRuleDate().longValue() == endRuleDto.getRuleDate().longValue()
                && beginRuleDto.getAmorpm() != null && endRuleDto.getAmorpm() != null) {
            // On the same date, the order is decided by the numeric amorpm code, so the codes must
            // rise from morning to night.
            if (beginRuleDto.getAmorpm() > endRuleDto.getAmorpm()) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }


    /**
     * 生成日期对应的日程活动内容材料
     */
    @SuppressWarnings("StringBufferReplaceableByString")
    private static String geRentalSiteRuleDisplay(Activity context, RentalSiteRulesDTO item, boolean chargeFlag, Byte siteCounts, Byte startTimeCompareFlag) {
        Byte status = item.getStatus();
        Byte exclusiveFlag = item.getExclusiveFlag();
        String resource = " - ";
        if (status != null) {
            // A null flag is treated as FALSE. With FALSE, a user who is not authenticated sees an
            // empty label on open slots instead of the availability or price.
            if (startTimeCompareFlag == null) {
                startTimeCompareFlag = TrueOrFalseFlag.FALSE.getCode();
            }
            switch (SiteRuleStatus.fromCode(status)){
                case OPEN:
                    if(TrueOrFalseFlag.FALSE.getCode().equals(startTimeCompareFlag) && !isAuth(context)){
                        resource = "";
                    }else {
                        // A single site shows only "available", never a price.
                        if (siteCounts == 1) {
                            resource = TaltevoApp.getContext().getString(R.string.resource_reservation_status_available);
                        } else if (chargeFlag) {
                            if (item.getOriginalPrice() == null || item.getOriginalPrice().doubleValue() == 0.0) {
                                if (item.getPrice() == null || item.getPrice().doubleValue() == 0.0) {
                                    resource = TaltevoApp.getContext().getString(R.string.resource_reservation_status_free);
                                } else if (item.getOriginalPrice() == null) {
                                    resource = "¥" + DECIMAL_FORMAT.format(item.getPrice());
                                } else {
                                    // When both prices are present, the label is "price_original"
                                    // with "_" as the separator, for example "¥80_¥100". The
                                    // display side presumably splits on it.
                                    resource = "¥" + DECIMAL_FORMAT.format(item.getPrice()) + "_" + "¥" + DECIMAL_FORMAT.format(item.getOriginalPrice());
                                }
                            } else {
                                if (item.getPrice() == null || item.getPrice().doubleValue() == 0.0) {
                                    resource = TaltevoApp.getContext().getString(R.string.resource_reservation_status_free) + "_¥" + DECIMAL_FORMAT.format(item.getOriginalPrice());
                                } else {
                                    resource = "¥" + DECIMAL_FORMAT.format(item.getPrice()) + "_" + "¥" + DECIMAL_FORMAT.format(item.getOriginalPrice());
                                }
                            }
                        } else {
                            resource = TaltevoApp.getContext().getString(R.string.resource_reservation_status_available);
                        }
                    }
                    break;
                case CLOSE:
                    // A null or 0 exclusive flag reads as fully booked, and 1 reads as reserved.
                    if (exclusiveFlag == null || exclusiveFlag == 0) {
                        resource = TaltevoApp.getContext().getString(R.string.resource_reservation_status_all_reserved);
                    } else if (exclusiveFlag == 1) {
                        resource = TaltevoApp.getContext().getString(R.string.resource_reservation_status_reserved);
                    }
                    break;
                case MANUAL_CLOSE:
                    resource = TaltevoApp.getContext().getString(R.string.resource_reservation_status_unavailable);
                    break;
                case EARLY:
                    resource = TaltevoApp.getContext().getString(R.string.resource_reservation_status_unavailable);
                    break;
                case LATE:
                    resource = TaltevoApp.getContext().getString(R.string.resource_reservation_status_unavailable);
                    break;
                default:
                    resource = "";
                    break;

            }
        }

        return resource;
    }

    /**
     * 将价格字符串转为带单位样式的价格
     */
    @SuppressWarnings("RedundantStringConstructorCall")
    public static SpannableStringBuilder getSpannableRentalSitePrice(String price) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (Utils.isNullString(price)) {
            return sb;
        }
        String[] str;
        if (price.contains("~")) {
            str = price.split("~");
        } else {
            str = new String[]{price};
        }
        int count = 0;
        // Each part is appended before scanning with lastIndexOf, so the spans land on the newest
        // part. The "￥", and any text from "/" or "起" to the end, are set to 13sp.
        for (int i = 0; i < str.length; i++) {

            sb.append(str[i]);
            count = sb.toString().lastIndexOf("￥");
            if (count != -1) {
                sb.setSpan(new AbsoluteSizeSpan(13, true), count, count + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            count = sb.toString().lastIndexOf("/");
            if (count != -1) {
                sb.setSpan(new AbsoluteSizeSpan(13, true), count, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            count = sb.toString().lastIndexOf("起");
            if (count != -1) {
                sb.setSpan(new AbsoluteSizeSpan(13, true), count, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // The "~" removed by the split is put back only after the first part.
            if (price.contains("~") && i == 0) {
                sb.append("~");
            }
        }
        return sb;
    }

    /**
     * 获取附件
     */
    public static List<AttachmentDTO> getRentalAttachments(RentalBillDTO item) {
        // Returns null, not an empty list, when there is no bill or it has no attachments.
        List<AttachmentDTO> attachments = null;
        if (item != null && !CollectionUtils.isEmpty(item.getBillAttachments())) {
            List<BillAttachmentDTO> billAttachments = item.getBillAttachments();
            attachments = new ArrayList<>(billAttachments.size());

            for (BillAttachmentDTO billAttachment : billAttachments) {
                AttachmentDTO attachment = new AttachmentDTO();
                attachment.setAttachmentType(billAttachment.getAttachmentType());
                attachment.setContent(billAttachment.getContent());
                attachments.add(attachment);
            }
        }
        return attachments;
    }

    /**
     * 发送消息表明记录已经变更
     */
    public static void notifyToRefreshOrderList() {
        RecordUpdateEvent event = new RecordUpdateEvent();
        // Posts the event on the default EventBus so that open order lists reload.
        EventBus.getDefault().post(event);
    }

    public static boolean isAuth(Activity context){
        boolean isAuth = false;
        Byte memberStatus = OrganizationHelper.getMemberStatus();
        // An unknown member status counts as not authenticated, with no dialog shown.
        if(memberStatus == null){
            ELog.d(TAG, "group member status is empty");
            return isAuth;
        }
        if(AccessController.verify(context, Access.AUTH) && memberStatus.byteValue() == OrganizationMemberStatus.ACTIVE.getCode()){
            isAuth = true;
        }
        return isAuth;
    }

    public static boolean accessStrategy(Context context) {

        boolean isPassed = false;
        Byte memberStatus = OrganizationHelper.getMemberStatus();
        if (memberStatus != null) {
            ELog.d(TAG, "group member status = " + memberStatus);
        }

        // A null status is handled like INACTIVE, so the prompt dialog is shown.
        memberStatus = memberStatus == null ? OrganizationMemberStatus.INACTIVE.getCode() : memberStatus;

        switch (OrganizationMemberStatus.fromCode(memberStatus)) {
            case ACTIVE:
                isPassed = true;
                break;
            case WAITING_FOR_APPROVAL:
            case WAITING_FOR_ACCEPTANCE:
            case INACTIVE:
                // The method returns false right after showing the dialog. The caller has to stop
                // the booking flow itself.
                new AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.prompt_dialog_title))
                        .setMessage("用户认证通过后才能预订")
                        .setNegativeButton(R.string.access_auth_cancel, null)
                        .setPositiveButton(R.string.access_verify_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (AccessController.verify(context, Access.AUTH)) {
                                    AddressOpenHelper.actionActivity(context);
                                }
                            }
                        })
                        .create()
                        .show();
                break;
            default:
                break;
        }

        return isPassed;
    }

    public static String deleteNewLineSign(String original) {
        if (!Utils.isNullString(original) && original.trim().endsWith("\n")) {
            original = original.trim();
            original = original.substring(0, original.length() - 3);
        }

        return original;
    }

    public static String getOpenTimeShowString(String description) {
        if (!Utils.isNullString(description)) {
            // With three parts the output is "part0 part2", a line break, then "part1". With four
            // or more parts the text is returned unchanged.
            String[] strings = description.trim().split(",");
            if (strings.length == 1) {
                description = "开放时间：" + strings[0];
            } else if (strings.length == 2) {
                description = strings[0] + " " + strings[1];
            } else if (strings.length == 3) {
                description = strings[0] + " " + strings[2] + "\n" + strings[1];
            }
        }
        return description;
    }

    public static void showDialog(Context context, final TextView textView, final String[] items){
        final Dialog dlg = new Dialog(context, R.style.DataSheet);
        LayoutInflater inflator = LayoutInflater.from(context);
        GridView gridview = (GridView) inflator.inflate(R.layout.dialog_car_prefix, null);
        // The oversized minimum width makes the grid fill the dialog's full width. Each of the 8
        // columns is one eighth of the screen width.
        gridview.setMinimumWidth(10000);
        gridview.setColumnWidth(context.getResources().getDisplayMetrics().widthPixels / 8);
        gridview.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                textView.setText(items[position]);
                dlg.dismiss();
            }
        });
        gridview.setAdapter(new ArrayAdapter<String>(context, R.layout.grid_item_car_prefix, items));

        Window win = dlg.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.x = 0;
        // Bottom gravity combined with a large negative y keeps the sheet pinned to the bottom
        // edge.
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(gridview);
        dlg.show();
    }
}

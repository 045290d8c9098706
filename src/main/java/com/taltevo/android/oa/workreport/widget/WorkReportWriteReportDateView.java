/*
 * Renders the period a work report covers, with a pair of toggles that choose the current or the
 * previous day, week or month relative to a base time. setReportType picks the toggle labels from
 * the report type code. Each toggle click, type change or status change recomputes the label
 * through createWorkReportTime, which also stores the period's instant in mSelectedTime. The base
 * time is the moment of construction until setSelectedTime replaces it, which also hides the
 * toggles and forces the current period.
 */
package com.taltevo.android.oa.workreport.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.workReport.WorkReportType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WorkReportWriteReportDateView extends FrameLayout {
    private static final String TAG = "WorkReportWriteReportDateView";
    private static final int DAY_TIME = 24 * 60 * 60 * 1000;

    private TextView mTvWorkReportWriteReportDateTime;
    private TextView mTvWorkReportWriteReportDatePre;
    private TextView mTvWorkReportWriteReportDateNow;

    /**
     * Both are captured when the view is created; mTodayTime is the base every period is computed
     * from, and mSelectedTime is the derived result read by getSelectedTime.
     */
    private long mTodayTime = System.currentTimeMillis();
    private long mSelectedTime = System.currentTimeMillis();
    /**
     * Raw type code as given; codes that fromCode does not map fall back to the daily layout, both
     * here and when formatting.
     */
    private Byte mReportType;

    public WorkReportWriteReportDateView(Context context) {
        this(context, null);
    }

    public WorkReportWriteReportDateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkReportWriteReportDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and then added, so this frame holds the layout and the
        // findViewById calls below search it.
        addView(inflater.inflate(R.layout.view_workreport_write_report_date, null));

        mTvWorkReportWriteReportDateTime = (TextView) findViewById(R.id.tv_workreport_write_report_date_time);
        mTvWorkReportWriteReportDatePre = (TextView) findViewById(R.id.tv_workreport_write_report_date_pre);
        mTvWorkReportWriteReportDatePre.setSelected(false);
        // mildClickListener is a field initializer, which Java runs before this constructor body,
        // so it is already set here.
        mTvWorkReportWriteReportDatePre.setOnClickListener(mildClickListener);
        mTvWorkReportWriteReportDateNow = (TextView) findViewById(R.id.tv_workreport_write_report_date_now);
        mTvWorkReportWriteReportDateNow.setSelected(true);
        mTvWorkReportWriteReportDateNow.setOnClickListener(mildClickListener);

        // Runs last because it writes to the toggle views and the date text found above; it also
        // produces the first label with the current period selected.
        setReportType(WorkReportType.DAY.getCode());
    }

    /**
     * The two toggles act as one exclusive pair: clicking either one selects it, clears the other
     * and redraws the label.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_workreport_write_report_date_pre:
                    mTvWorkReportWriteReportDatePre.setSelected(true);
                    mTvWorkReportWriteReportDateNow.setSelected(false);

                    updateWorkReportTime();
                    break;
                case R.id.tv_workreport_write_report_date_now:
                    mTvWorkReportWriteReportDatePre.setSelected(false);
                    mTvWorkReportWriteReportDateNow.setSelected(true);

                    updateWorkReportTime();
                    break;
                default:
                    break;
            }
        }
    };

    public void setReportType(Byte reportType) {
        mReportType = reportType;

        // An unknown code shows the daily labels, matching the fallback in createWorkReportTime.
        WorkReportType workReportType = WorkReportType.fromCode(mReportType);
        if (workReportType == null) {
            workReportType = WorkReportType.DAY;
        }

        switch (workReportType) {
            case DAY:
                mTvWorkReportWriteReportDatePre.setText("昨日");
                mTvWorkReportWriteReportDateNow.setText("今日");
                break;
            case WEEK:
                mTvWorkReportWriteReportDatePre.setText("上周");
                mTvWorkReportWriteReportDateNow.setText("本周");
                break;
            case MONTH:
                mTvWorkReportWriteReportDatePre.setText("上月");
                mTvWorkReportWriteReportDateNow.setText("本月");
                break;
            default:
                break;
        }

        updateWorkReportTime();
    }

    private void updateWorkReportTime() {
        mTvWorkReportWriteReportDateTime.setText(createWorkReportTime());
    }

    /**
     * 日报显示为：06月18日 星期日
     * 周报显示为：06月12日～06月18日
     * 月报显示为：2017年06月
     */
    private static final SimpleDateFormat MMDD = new SimpleDateFormat("MM月dd日");
    private static final SimpleDateFormat YYYYMM = new SimpleDateFormat("yyyy年MM月");

    private String createWorkReportTime() {
        WorkReportType workReportType = WorkReportType.fromCode(mReportType);
        if (workReportType == null) {
            workReportType = WorkReportType.DAY;
        }

        StringBuffer stringBuffer = new StringBuffer();
        // Starts from the base time on each call, so repeated toggling never accumulates shifts;
        // previous means any state where the current toggle is not selected.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mTodayTime);
        switch (workReportType) {
            case MONTH:
                if (!mTvWorkReportWriteReportDateNow.isSelected()) {
                    calendar.add(Calendar.MONTH, -1);
                }
                // For months the stored time keeps the day and clock of the base time, shifted one
                // month earlier for previous; e.g. a base in March formats as the year followed by
                // 03月, or 02月 when previous.
                mSelectedTime = calendar.getTimeInMillis();
                stringBuffer.append(YYYYMM.format(calendar.getTime()));
                break;
            case WEEK:
                if (!mTvWorkReportWriteReportDateNow.isSelected()) {
                    // The week step happens before snapping to Monday, so previous gives the
                    // Monday-to-Sunday range one week before the base time's range.
                    calendar.add(Calendar.WEEK_OF_MONTH, -1);
                }
                // 周从周一开始，周日属于本周
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);  //设置一个星期的第一天
                // Hours, minutes and seconds are zeroed so mSelectedTime falls in the first second
                // of that Monday; e.g. a base on a Wednesday gives the Monday two days earlier,
                // and adding 6 days gives the Sunday that ends the range.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                mSelectedTime = calendar.getTimeInMillis();
                stringBuffer.append(MMDD.format(calendar.getTime()));
                stringBuffer.append("～");
                // Only the label uses this Sunday; mSelectedTime was already taken from the
                // Monday.
                calendar.add(Calendar.DATE, 6);
                stringBuffer.append(MMDD.format(calendar.getTime()));
                break;
            case DAY:
                if (!mTvWorkReportWriteReportDateNow.isSelected()) {
                    // Daily reports go back one calendar day and keep the base time's clock, then
                    // append the weekday name.
                    calendar.add(Calendar.DATE, -1);
                }
                mSelectedTime = calendar.getTimeInMillis();
                stringBuffer.append(MMDD.format(calendar.getTime()))
                        .append(" ")
                        .append(getWeekOfDate(calendar.getTime()));
                break;
            default:
                // Any other type yields an empty label and stores the unshifted base time.
                mSelectedTime = calendar.getTimeInMillis();
                break;
        }
        return stringBuffer.toString();
    }

    public static String getWeekOfDate(Date date) {
        String[] weekOfDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes this
        // array, which starts with Sunday; e.g. a Monday gives 2 - 1 = 1. Negative results are
        // clamped to 0.
        int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekOfDays[w];
    }

    public long getSelectedTime() {
        return mSelectedTime;
    }

    public void setSelectedTime(long selectedTime) {
        // Replaces the base time, not mSelectedTime directly; getSelectedTime then returns a value
        // derived from it again, e.g. the Monday of that week for weekly reports.
        mTodayTime = selectedTime;
        // Hides the toggles and forces the current period, so the label shows exactly the period
        // of the given time.
        setEditable(false);
        setStatus((byte) 0);
    }

    public void setEditable(boolean editable) {
        if (editable) {
            mTvWorkReportWriteReportDatePre.setVisibility(View.VISIBLE);
            mTvWorkReportWriteReportDateNow.setVisibility(View.VISIBLE);
        } else {
            mTvWorkReportWriteReportDatePre.setVisibility(View.GONE);
            mTvWorkReportWriteReportDateNow.setVisibility(View.GONE);
        }
    }

    // 0：当前，1：上一个
    public byte getStatus() {
        // Derived from the previous toggle alone: 1 when it is selected, otherwise 0.
        return mTvWorkReportWriteReportDatePre.isSelected() ? (byte) 1 : (byte) 0;
    }

    public void setStatus(byte status) {
        // Zero selects the current period and any other value selects the previous one; the label
        // is redrawn either way.
        if(status == 0) {
            mTvWorkReportWriteReportDateNow.setSelected(true);
            mTvWorkReportWriteReportDatePre.setSelected(false);
        } else {
            mTvWorkReportWriteReportDateNow.setSelected(false);
            mTvWorkReportWriteReportDatePre.setSelected(true);
        }
        updateWorkReportTime();
    }
}

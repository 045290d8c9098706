/*
 * Year, month and day picker limited to a time range. setTimeLimit must be called before getView,
 * because the year wheel is built once from the limits. The day wheel is rebuilt to the length of
 * the chosen month whenever the year or month wheel moves. Selection and confirmation are clamped
 * to the limits, and confirm reports the result as year, month and day strings.
 */
package com.taltevo.android.oa.base.picker;

import android.content.Context;

import com.taltevo.android.sdk.widget.Picker;

import java.util.Calendar;

/**
 * 选择年、月、日，限定在setTimeLimit给的范围内
 */
public class OADate1PickerView extends OABasePickerView {

    private Picker mYearPicker;
    private Picker mMonthPicker;
    private Picker mDayPicker;
    private long mMinTime = 0;
    /**
     * Long.MAX_VALUE means no upper limit. The year wheel then ends at the current year.
     */
    private long mMaxTime = Long.MAX_VALUE;
    private long mSelectedTime = System.currentTimeMillis();
    /**
     * Year of mMinTime; the year wheel's position is an offset from it.
     */
    private int mMinYear;
    private OnPositiveClickListener mOnPositiveClickListener;

    public OADate1PickerView(Context context) {
        super(context);
    }

    public void setTimeLimit(long minTime, long maxTime) {
        mMinTime = minTime;
        mMaxTime = maxTime;
    }

    @Override
    protected void onCreatePickers() {
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(mMinTime);
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(mMaxTime == Long.MAX_VALUE ? System.currentTimeMillis() : mMaxTime);
        mMinYear = min.get(Calendar.YEAR);
        // Max is applied so the wheel always has at least one year even when the upper limit falls
        // before the lower one.
        mYearPicker = addPicker(numbers(mMinYear, Math.max(mMinYear, max.get(Calendar.YEAR)), 1, "年"), 0);
        mMonthPicker = addPicker(numbers(1, 12, 1, "月"), 0);
        mDayPicker = addPicker(numbers(1, 31, 1, "日"), 0);
        Picker.OnPositionChangeListener listener = new Picker.OnPositionChangeListener() {
            @Override
            public void onPositionChange(int oldPos, int nextPos) {
                updateDays();
            }
        };
        mYearPicker.setOnPositionChangeListener(listener);
        mMonthPicker.setOnPositionChangeListener(listener);
        setSeletedTime(mSelectedTime);
    }

    /**
     * 日滚轮只列出所选年月的天数
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // The month position is used directly as the 0-based Calendar month, so position 1 means
        // February.
        calendar.set(mMinYear + mYearPicker.getPosition(), mMonthPicker.getPosition(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Keeps the chosen day where possible. Day 31 moved to a 30-day month becomes 30, because
        // position 30 is clamped to 29.
        int position = Math.min(mDayPicker.getPosition(), days - 1);
        mDayPicker.setData(numbers(1, days, 1, "日"));
        mDayPicker.setPosition(position);
    }

    public void setSeletedTime(long time) {
        // Stored clamped to the limits. When the wheels exist, the year, month and day wheels are
        // set from it, and the day list is rebuilt before the day position is set.
        mSelectedTime = Math.max(mMinTime, Math.min(time, mMaxTime));
        if (mYearPicker != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mSelectedTime);
            mYearPicker.setPosition(calendar.get(Calendar.YEAR) - mMinYear);
            mMonthPicker.setPosition(calendar.get(Calendar.MONTH));
            updateDays();
            mDayPicker.setPosition(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        }
    }

    /**
     * 所选日期的零点，超出范围时取范围的边界
     */
    public long getTimeMillis() {
        if (mYearPicker == null) {
            return mSelectedTime;
        }
        Calendar calendar = Calendar.getInstance();
        // The chosen day at local midnight. A day outside the limits is pulled to the nearer
        // limit, which is then not at midnight.
        calendar.set(mMinYear + mYearPicker.getPosition(), mMonthPicker.getPosition(), mDayPicker.getPosition() + 1, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return Math.max(mMinTime, Math.min(calendar.getTimeInMillis(), mMaxTime));
    }

    @Override
    protected void onConfirm() {
        mSelectedTime = getTimeMillis();
        if (mOnPositiveClickListener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mSelectedTime);
            // The month is shifted from Calendar's 0-based value, so March is reported as "3". The
            // strings have no leading zeros.
            mOnPositiveClickListener.onClick(String.valueOf(calendar.get(Calendar.YEAR)),
                    String.valueOf(calendar.get(Calendar.MONTH) + 1), String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        }
    }

    public void setOnPositiveClickListener(OnPositiveClickListener listener) {
        mOnPositiveClickListener = listener;
    }

    public interface OnPositiveClickListener {
        void onClick(String year, String month, String day);
    }
}

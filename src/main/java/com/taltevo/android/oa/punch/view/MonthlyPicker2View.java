/*
 * A two-column picker for year and month whose year list spans the years of a time range.
 * onCreatePickers builds the columns from mMinTime and mMaxTime and positions them on
 * mSelectedTime. setSeletedTime and onConfirm both clamp times into the range. onConfirm reports
 * the first millisecond of the chosen month to the listener.
 */
package com.taltevo.android.oa.punch.view;

import android.content.Context;

import com.taltevo.android.oa.base.picker.OABasePickerView;
import com.taltevo.android.sdk.widget.Picker;

import java.util.Calendar;

/**
 * 选择年、月，限定在setTimeLimit给的范围内
 */
public class MonthlyPicker2View extends OABasePickerView {

    private Picker mYearPicker;
    private Picker mMonthPicker;
    /**
     * With the defaults the range starts at the epoch and has no upper bound; the selection starts
     * at the current time.
     */
    private long mMinTime = 0;
    private long mMaxTime = Long.MAX_VALUE;
    private long mSelectedTime = System.currentTimeMillis();
    private int mMinYear;
    private OnPositiveClickListener mOnPositiveClickListener;

    public MonthlyPicker2View(Context context) {
        super(context);
    }

    /**
     * The year list is built from these limits in onCreatePickers, so they must be set before the
     * pickers are created for the list to use them.
     */
    public void setTimeLimit(long minTime, long maxTime) {
        mMinTime = minTime;
        mMaxTime = maxTime;
    }

    @Override
    protected void onCreatePickers() {
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(mMinTime);
        Calendar max = Calendar.getInstance();
        // With no upper bound, the current year is the last year offered.
        max.setTimeInMillis(mMaxTime == Long.MAX_VALUE ? System.currentTimeMillis() : mMaxTime);
        mMinYear = min.get(Calendar.YEAR);
        // Year positions are offsets from mMinYear. Math.max keeps the list non-empty when the
        // upper limit falls in an earlier year than the lower one.
        mYearPicker = addPicker(numbers(mMinYear, Math.max(mMinYear, max.get(Calendar.YEAR)), 1, "年"), 0);
        mMonthPicker = addPicker(numbers(1, 12, 1, "月"), 0);
        setSeletedTime(mSelectedTime);
    }

    public void setSeletedTime(long time) {
        // Clamps into the range. Before the pickers exist, the clamped value is only stored, and
        // onCreatePickers applies it later.
        mSelectedTime = Math.max(mMinTime, Math.min(time, mMaxTime));
        if (mYearPicker != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mSelectedTime);
            mYearPicker.setPosition(calendar.get(Calendar.YEAR) - mMinYear);
            // Calendar.MONTH is 0-based, so January maps to position 0, matching the 1..12 list.
            mMonthPicker.setPosition(calendar.get(Calendar.MONTH));
        }
    }

    /**
     * 所选月份1日零点，超出范围时取范围的边界
     */
    @Override
    protected void onConfirm() {
        Calendar calendar = Calendar.getInstance();
        // With mMinYear 2021, year position 2 and month position 4, the result is 2023-05-01
        // 00:00:00.000 in the default time zone. If mMinTime falls mid-month in that month, the
        // clamp returns mMinTime instead.
        calendar.set(mMinYear + mYearPicker.getPosition(), mMonthPicker.getPosition(), 1, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        mSelectedTime = Math.max(mMinTime, Math.min(calendar.getTimeInMillis(), mMaxTime));
        if (mOnPositiveClickListener != null) {
            mOnPositiveClickListener.onClick(mSelectedTime);
        }
    }

    public void setOnPositiveClickListener(OnPositiveClickListener listener) {
        mOnPositiveClickListener = listener;
    }

    public interface OnPositiveClickListener {
        void onClick(long time);
    }
}

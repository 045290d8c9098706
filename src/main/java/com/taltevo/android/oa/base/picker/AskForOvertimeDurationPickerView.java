/*
 * Overtime duration picker with an hour wheel and a minute wheel. It holds the duration in
 * minutes, clamped to 0 through 23:59. A duration set before the wheels exist is stored and
 * applied when they are created, and confirm converts the wheels back to minutes.
 */
package com.taltevo.android.oa.base.picker;

import android.content.Context;

import com.taltevo.android.sdk.widget.Picker;

/**
 * 加班时长：小时与分钟
 */
public class AskForOvertimeDurationPickerView extends OABasePickerView {

    private Picker mHourPicker;
    private Picker mMinutePicker;
    /**
     * Source of truth before the wheels exist. After a confirm it holds the confirmed value.
     */
    private int mMinutes;
    private OnPositiveClickListener mOnPositiveClickListener;

    public AskForOvertimeDurationPickerView(Context context, int minutes) {
        super(context);
        mMinutes = minutes;
    }

    @Override
    protected void onCreatePickers() {
        setTitle("加班时长");
        mHourPicker = addPicker(numbers(0, 23, 1, "小时"), 0);
        mMinutePicker = addPicker(numbers(0, 59, 1, "分钟"), 0);
        // Applies the duration passed to the constructor or set earlier, now that both wheels
        // exist.
        setMinutes(mMinutes);
    }

    public void setMinutes(int minutes) {
        // Clamped to 0 through 1439. For example, 150 puts the hour wheel at 2 and the minute
        // wheel at 30, and 2000 becomes 23 h 59 min.
        mMinutes = Math.max(0, Math.min(minutes, 23 * 60 + 59));
        if (mHourPicker != null) {
            mHourPicker.setPosition(mMinutes / 60);
            mMinutePicker.setPosition(mMinutes % 60);
        }
    }

    @Override
    protected void onConfirm() {
        // Hour and minute labels step by 1 from 0, so positions equal values: 2 and 30 give 150.
        mMinutes = mHourPicker.getPosition() * 60 + mMinutePicker.getPosition();
        if (mOnPositiveClickListener != null) {
            mOnPositiveClickListener.onClick(mMinutes);
        }
    }

    public void setOnPositiveClickListener(OnPositiveClickListener listener) {
        mOnPositiveClickListener = listener;
    }

    public interface OnPositiveClickListener {
        void onClick(int durationInMinute);
    }
}

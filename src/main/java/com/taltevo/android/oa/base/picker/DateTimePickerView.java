/*
 * Date and time picker whose minutes come in 5-minute steps. Confirm reports the day's midnight,
 * the hour and the minute. The wheels start at today, the current hour, and the current minute
 * rounded down to a multiple of 5.
 */
package com.taltevo.android.oa.base.picker;

import android.content.Context;

import com.taltevo.android.sdk.widget.Picker;

import java.util.Calendar;

/**
 * 选择日期、时、分(5分钟一档)
 */
public class DateTimePickerView extends OABasePickerView {

    private Picker mDayPicker;
    private Picker mHourPicker;
    private Picker mMinutePicker;
    private OnPositiveClickListener mOnPositiveClickListener;

    public DateTimePickerView(Context context) {
        super(context);
    }

    @Override
    protected void onCreatePickers() {
        Calendar now = Calendar.getInstance();
        mDayPicker = addDayPicker();
        mHourPicker = addPicker(numbers(0, 23, 1, "时"), now.get(Calendar.HOUR_OF_DAY));
        // Labels are 0 to 55 in steps of 5 (12 entries). Minute 37 gives position 7, which shows
        // 35.
        mMinutePicker = addPicker(numbers(0, 55, 5, "分"), now.get(Calendar.MINUTE) / 5);
    }

    @Override
    protected void onConfirm() {
        if (mOnPositiveClickListener != null) {
            // Multiplying the position by 5 turns it back into minutes, so position 7 is reported
            // as 35.
            mOnPositiveClickListener.onClick(mDays.get(mDayPicker.getPosition()), mHourPicker.getPosition(), mMinutePicker.getPosition() * 5);
        }
    }

    public void setOnPositiveClickListener(OnPositiveClickListener listener) {
        mOnPositiveClickListener = listener;
    }

    public interface OnPositiveClickListener {
        /**
         * @param dateMillis 所选日期的零点
         */
        void onClick(long dateMillis, int hour, int minute);
    }
}

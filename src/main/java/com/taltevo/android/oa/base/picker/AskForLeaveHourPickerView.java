/*
 * Leave-by-hour picker with date, hour (0 to 23) and half-hour wheels. Confirm reports the day's
 * midnight timestamp, the hour and the half-hour index. The wheels start at today, the current
 * hour, and 00 or 30 depending on the current minute.
 */
package com.taltevo.android.oa.base.picker;

import android.content.Context;

import com.taltevo.android.sdk.widget.Picker;

import java.util.Arrays;
import java.util.Calendar;

/**
 * 请假按小时：选择日期、时与半点(00/30)
 */
public class AskForLeaveHourPickerView extends OABasePickerView {

    private Picker mDayPicker;
    private Picker mHourPicker;
    private Picker mHalfHourPicker;
    private OnPositiveClickListener mOnPositiveClickListener;

    public AskForLeaveHourPickerView(Context context) {
        super(context);
    }

    @Override
    protected void onCreatePickers() {
        Calendar now = Calendar.getInstance();
        mDayPicker = addDayPicker();
        // Hour labels run from 0 to 23 in steps of 1, so a wheel position equals the hour itself.
        mHourPicker = addPicker(numbers(0, 23, 1, "时"), now.get(Calendar.HOUR_OF_DAY));
        // Minutes 0 to 29 select 00 (index 0); 30 to 59 select 30 (index 1).
        mHalfHourPicker = addPicker(Arrays.asList("00分", "30分"), now.get(Calendar.MINUTE) < 30 ? 0 : 1);
    }

    @Override
    protected void onConfirm() {
        if (mOnPositiveClickListener != null) {
            // The third argument is the wheel index (0 or 1), not a minute count.
            mOnPositiveClickListener.onClick(mDays.get(mDayPicker.getPosition()), mHourPicker.getPosition(), mHalfHourPicker.getPosition());
        }
    }

    public void setOnPositiveClickListener(OnPositiveClickListener listener) {
        mOnPositiveClickListener = listener;
    }

    public interface OnPositiveClickListener {
        /**
         * @param minute 半点的序号：0为整点，1为30分
         */
        void onClick(long timestamp, int hour, int minute);
    }
}

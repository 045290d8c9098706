/*
 * Leave-by-day picker made of a date wheel and a morning/afternoon wheel. Confirm reports the
 * chosen day's midnight timestamp and the half-day index.
 */
package com.taltevo.android.oa.base.picker;

import android.content.Context;

import com.taltevo.android.sdk.widget.Picker;

import java.util.Arrays;
import java.util.Calendar;

/**
 * 请假按天：选择日期与上午/下午
 */
public class AskForLeaveDayPickerView extends OABasePickerView {

    private Picker mDayPicker;
    private Picker mPartPicker;
    private OnPositiveClickListener mOnPositiveClickListener;

    public AskForLeaveDayPickerView(Context context) {
        super(context);
    }

    @Override
    protected void onCreatePickers() {
        mDayPicker = addDayPicker();
        // Defaults to afternoon (1) when the current hour is 12 or later, and to morning (0)
        // before that.
        mPartPicker = addPicker(Arrays.asList("上午", "下午"), Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12 ? 0 : 1);
    }

    @Override
    protected void onConfirm() {
        if (mOnPositiveClickListener != null) {
            // The date wheel's position indexes mDays, which holds the midnight of each listed
            // day.
            mOnPositiveClickListener.onClick(mDays.get(mDayPicker.getPosition()), mPartPicker.getPosition());
        }
    }

    public void setOnPositiveClickListener(OnPositiveClickListener listener) {
        mOnPositiveClickListener = listener;
    }

    public interface OnPositiveClickListener {
        /**
         * @param partOfDay 0上午，1下午
         */
        void onClick(long timestamp, int partOfDay);
    }
}
